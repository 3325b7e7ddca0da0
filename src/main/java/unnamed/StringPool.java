/*
 * Defines twenty-three static methods, all forwarding their int argument unchanged to
 * NativeStrings.lookup and returning the result directly. No fields, caching, synchronisation or
 * validation exist here. The index range, behaviour on bad input and thread safety are entirely
 * those of NativeStrings.lookup, and any of the names can replace another without changing
 * results.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringPool extends NativeStrings {

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unpack(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetchString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * Declaring lookup(int) hides the inherited static method. The call must stay qualified as
     * NativeStrings.lookup; an unqualified call would recurse into this method until a
     * StackOverflowError.
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupText(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String label(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * key returns the looked-up String, not the index; idx is used only as the argument to
     * NativeStrings.lookup.
     */
    public static String key(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String stringAt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decrypt(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unscramble(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String string(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The number in the method name selects nothing; only idx is passed on. For example,
     * decodeString10(4) and decodeString9(4) both make the identical call NativeStrings.lookup(4).
     */
    public static String decodeString10(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString9(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * reveal performs no decoding of its own. It returns exactly what NativeStrings.lookup yields
     * for idx.
     */
    public static String reveal(int idx) {
        return NativeStrings.lookup(idx);
    }
}
