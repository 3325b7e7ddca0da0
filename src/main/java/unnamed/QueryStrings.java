package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class QueryStrings extends NativeStrings {

    public static String lookupLabel(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }
}
