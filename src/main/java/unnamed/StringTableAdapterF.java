package unnamed;

/**
 * The method name picks nothing: each one returns NativeStrings.lookup(idx), so the names are
 * interchangeable for equal idx.
 */
public class StringTableAdapterF extends NativeStrings {

    public static String lookupName(int idx) {
        // There is no check on idx here, so out-of-range values behave as NativeStrings.lookup
        // makes them.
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
