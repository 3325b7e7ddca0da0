package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class HandleTagStrings extends NativeStrings {

    public static String decodeString2(int idx) {
        return NativeStrings.lookup(idx);
    }
}
