package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class WordTable extends NativeStrings {

    public static String value(int idx) {
        return NativeStrings.lookup(idx);
    }
}
