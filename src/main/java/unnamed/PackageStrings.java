/*
 * Gives thirteen static names for one operation: take an int index, pass it unchanged to
 * NativeStrings.lookup and return its string. The class keeps no fields, so no state is shared
 * between methods and no call order applies. How an index maps to text, and what an out-of-range
 * index does, is left entirely to NativeStrings.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class PackageStrings extends NativeStrings {

    public static String decodeString6(int idx) {
        // No bounds check is made on idx before it is forwarded; range handling belongs to
        // NativeStrings.lookup.
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString10(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decrypt(int idx) {
        // Only the forward happens here; no transformation is applied to the index or to the
        // returned string.
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        // No method in this class is named lookup, so nothing here hides the inherited one; the
        // NativeStrings prefix is kept as in the sibling classes.
        return NativeStrings.lookup(idx);
    }
}
