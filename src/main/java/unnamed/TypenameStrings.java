package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class TypenameStrings extends NativeStrings {

    public static String decodeString6(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString5(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolveString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeString1(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String resolve(int idx) {
        return NativeStrings.lookup(idx);
    }
}
