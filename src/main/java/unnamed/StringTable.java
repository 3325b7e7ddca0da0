/*
 * Exposes one string source under many method names. Every public static method takes an int
 * index, hands it unchanged to NativeStrings.lookup and returns what comes back. No method keeps a
 * field or needs a prior setup call.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringTable extends NativeStrings {

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String load(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * This method hides the static NativeStrings.lookup, and the qualified call keeps it from
     * calling itself. Static methods are bound at compile time, so StringTable.lookup(1) runs this
     * body, which then reaches NativeStrings.lookup(1).
     */
    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String unmask(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetchString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * find, fetch and read add nothing to the lookup. If one caller needs different behaviour,
     * change only that method's body, because editing NativeStrings.lookup alters every alias in
     * every class at once.
     */
    public static String find(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeKey(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String value(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String restore(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String literal(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String entry(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String label(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decrypt(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * The returned reference is passed on as is. A null value or an exception from
     * NativeStrings.lookup therefore reaches the caller unchanged.
     */
    public static String unpack(int idx) {
        return NativeStrings.lookup(idx);
    }
}
