/*
 * Offers static aliases over NativeStrings.lookup. It has no fields, so the methods are
 * independent, and idx and the result pass through unchanged.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class TextStore extends NativeStrings {

    public static String unmask(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unpack(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * This hides NativeStrings.lookup(int) of the same signature. The qualified call is what
     * avoids endless self-recursion.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decrypt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String value(int idx) {
        return NativeStrings.lookup(idx);
    }
}
