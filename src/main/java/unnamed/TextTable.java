/*
 * Supplies static, field-free aliases that each return NativeStrings.lookup's string for an int
 * index. No alias adjusts idx or the returned value, so bounds and failures are decided by
 * NativeStrings.lookup.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class TextTable extends NativeStrings {

    /**
     * idx is not validated here; negative or out-of-range values reach NativeStrings.lookup as
     * given.
     */
    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decrypt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String name(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String label(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * This static method hides the inherited lookup(int). Only the NativeStrings qualifier keeps
     * it from calling itself until the stack overflows.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeName(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String reveal(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeValue(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String literal(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * No result is cached in this class, so repeated calls with the same idx each go to
     * NativeStrings.lookup.
     */
    public static String value(int idx) {
        return NativeStrings.lookup(idx);
    }
}
