package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class LogStrings extends NativeStrings {

    public static String decodeLogTag(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String decodeMessage(int idx) {
        return NativeStrings.lookup(idx);
    }
}
