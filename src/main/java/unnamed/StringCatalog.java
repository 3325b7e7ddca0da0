/*
 * Provides fifteen static aliases for NativeStrings.lookup. Each one passes idx unchanged and
 * returns the result without validation, copying or caching. Callers may use any of them
 * interchangeably; the valid index range and failure behaviour are defined only by
 * NativeStrings.lookup.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringCatalog extends NativeStrings {

    /**
     * Declaring lookup(int) here hides NativeStrings.lookup. The explicit class prefix is
     * therefore required to reach the parent method instead of calling this one again.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * unmask and unpack both forward to the same call as lookup. No masking or packing is undone
     * in this class.
     */
    public static String unmask(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unpack(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String loadString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String string(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String load(int idx) {
        return NativeStrings.lookup(idx);
    }
}
