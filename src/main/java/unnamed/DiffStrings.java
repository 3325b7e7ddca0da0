/*
 * Offers sixteen static aliases for a single string lookup, each passing its int index straight to
 * NativeStrings.lookup and returning the result untouched. No method holds or shares state, so
 * there is no required call order and no instance is ever needed; every method is called through
 * the class name. What an index maps to, and how bad indexes are handled, lives wholly in
 * NativeStrings.
 */
package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class DiffStrings extends NativeStrings {

    public static String decodeString1(int idx) {
        // No range check on idx happens before the forward, so a negative or too-large index meets
        // whatever NativeStrings.lookup does with it.
        return NativeStrings.lookup(idx);
    }

    public static String decodeString6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString3(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString7(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String readString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String key(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String name(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String entry(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString8(int idx) {
        return NativeStrings.lookup(idx);
    }

    /**
     * This class declares no method named lookup, so the qualified call here does not need to
     * avoid hiding, but keeping the NativeStrings prefix matches the sibling classes where it
     * does.
     */
    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String restore(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString4(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        // Adding another alias needs only this same one-line body, since none of the methods keep
        // state or depend on each other.
        return NativeStrings.lookup(idx);
    }
}
