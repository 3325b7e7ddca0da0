package unnamed;

/**
 * All eight methods forward idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringTableAdapterE extends NativeStrings {

    public static String lookupName(int idx) {
        // idx is passed on unchecked, so any range handling comes from NativeStrings.lookup.
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupTitle(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupKey(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupValue(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupCode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupSymbol(int idx) {
        return NativeStrings.lookup(idx);
    }
}
