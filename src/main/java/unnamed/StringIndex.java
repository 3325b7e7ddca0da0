/*
 * Thirteen static methods forward an int index to NativeStrings.lookup and return its result
 * unchanged. The class adds no state, checks or conversion, so every method behaves on invalid or
 * boundary indices exactly as NativeStrings.lookup does.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringIndex extends NativeStrings {

    /**
     * There is no lookup(int) declared here, so the inherited one would also be reachable
     * unqualified. The explicit NativeStrings prefix keeps each body correct even if such a method
     * were declared in this class.
     */
    public static String load(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetchString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String string(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String value(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * read, like the others, passes idx through as is; negative values are not rejected here.
     */
    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }
}
