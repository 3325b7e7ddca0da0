/*
 * Ten static methods here each turn an int index into a string by calling NativeStrings.lookup
 * with that index and returning its result. No state is held, so callers need no instance, setup
 * or call order.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class PossibleTypeStrings extends NativeStrings {

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        // This lookup hides the inherited static lookup, so the call must stay qualified with
        // NativeStrings; without the prefix it would recurse on itself and overflow the stack.
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeStringB(int idx) {
        // idx is forwarded without any check, so its valid range is whatever NativeStrings.lookup
        // accepts.
        return NativeStrings.lookup(idx);
    }
}
