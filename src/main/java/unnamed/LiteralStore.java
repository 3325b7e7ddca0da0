package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class LiteralStore extends NativeStrings {

    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String read(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String get(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String fetch(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String text(int idx) {
        return NativeStrings.lookup(idx);
    }
}
