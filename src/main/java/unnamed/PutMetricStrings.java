/*
 * Offers sixteen static names for one lookup: each takes an int index, hands it unchanged to
 * NativeStrings.lookup and returns the string it gives. The class keeps no state, so calls need no
 * instance and can happen in any order. Index validation and the result for an unknown index are
 * decided only by NativeStrings.lookup, so changes to either belong there.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class PutMetricStrings extends NativeStrings {

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        // Keep the NativeStrings prefix: this static lookup hides the inherited one, so an
        // unqualified lookup(idx) would recurse into this method and overflow the stack.
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The numbered lookupLabel variants share this exact body, so the number in the name does not
     * change which string an index yields.
     */
    public static String lookupLabel3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String loadString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString9(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString10(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        // idx reaches NativeStrings.lookup unchecked; a negative or out-of-range value is handled,
        // or fails, there.
        return NativeStrings.lookup(idx);
    }
}
