/*
 * Resolves an int index to a string under fifteen static names, each a one-line forward to
 * NativeStrings.lookup with the same index. Nothing is stored here, so the methods can be called
 * in any order and from any class without an instance. The index range and behaviour on an unknown
 * index are set by NativeStrings.lookup, not by this class.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class IsValidStrings extends NativeStrings {

    public static String decodeString7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        // The NativeStrings qualifier keeps this call pointing at the parent: this static lookup
        // hides it, so dropping the prefix would make the method call itself until the stack
        // overflowed.
        return NativeStrings.lookup(idx);
    }

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        // idx passes through unchecked; a negative value reaches NativeStrings.lookup as is.
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString9(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringB(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringC(int idx) {
        // The result is returned as given by NativeStrings.lookup, with no trimming, caching or
        // null handling added here.
        return NativeStrings.lookup(idx);
    }
}
