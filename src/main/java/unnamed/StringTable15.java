package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class StringTable15 extends NativeStrings {

    public static String lookupText(int idx) {
        return NativeStrings.lookup(idx);
    }
}
