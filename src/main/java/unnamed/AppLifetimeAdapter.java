package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class AppLifetimeAdapter extends NativeStrings {

    public static String lookupLabel3(int idx) {
        return NativeStrings.lookup(idx);
    }
}
