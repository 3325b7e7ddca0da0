/*
 * Maps an int index to a string through nine static aliases, each a direct forward to
 * NativeStrings.lookup with the index unchanged. No fields or state are kept here, so the methods
 * need no order and no instance.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class EncodedStrings extends NativeStrings {

    /**
     * Qualifying with NativeStrings is required: this static lookup hides the parent's, and an
     * unqualified call would recurse on itself without end.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String expand(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString9(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString10(int idx) {
        // Bad indexes are not screened here; their outcome is whatever NativeStrings.lookup gives.
        return NativeStrings.lookup(idx);
    }
}
