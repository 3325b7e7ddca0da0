/*
 * Exposes fourteen static names that all resolve an int index to a string by passing it unchanged
 * to NativeStrings.lookup. The class holds no state, so there is no setup step or call order to
 * keep, and results depend only on the index and on NativeStrings. Any validation of the index,
 * and any failure for a missing entry, comes from NativeStrings.lookup.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class GetMetricStrings extends NativeStrings {

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        // This static method hides the inherited lookup, which is why the body names NativeStrings
        // explicitly; an unqualified lookup(idx) would call this method again and overflow the
        // stack.
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString9(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unpack(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString10(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decrypt(int idx) {
        // The body does no work of its own beyond the forward; the index is passed as is and the
        // returned string is not altered.
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeTag(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeKey(int idx) {
        // Removing or renaming any of these aliases breaks each caller that uses that name, even
        // though all bodies are alike.
        return NativeStrings.lookup(idx);
    }
}
