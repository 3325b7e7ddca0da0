package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class SetRollingLogStrings extends NativeStrings {

    public static String getString(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String getText(int idx) {
        return NativeStrings.lookup(idx);
    }
}
