/*
 * Maps an int index to a string through twelve static aliases, each passing the index unchanged to
 * NativeStrings.lookup and returning its result as is. No fields exist, so nothing is shared
 * between calls and no order is needed. Every rule on indexes and missing entries comes from
 * NativeStrings.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class ProfileStrings extends NativeStrings {

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        // The explicit NativeStrings qualifier matters: this static lookup hides the parent's, and
        // an unqualified lookup(idx) would call itself endlessly.
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString10(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decrypt(int idx) {
        // Nothing is computed here; the index goes straight to NativeStrings.lookup and its string
        // comes back unchanged.
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringA(int idx) {
        return NativeStrings.lookup(idx);
    }
}
