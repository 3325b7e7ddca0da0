/*
 * Ten static methods share one body: forward idx to NativeStrings.lookup and return its String
 * unchanged. There are no fields and no checks, so results and failures come straight from
 * NativeStrings.lookup.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringDepot extends NativeStrings {

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String find(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * This hides the inherited static lookup. Only the qualified NativeStrings.lookup call
     * prevents it from calling itself endlessly.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }
}
