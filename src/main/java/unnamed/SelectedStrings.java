package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class SelectedStrings extends NativeStrings {

    public static String decode(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String lookup(int idx) {
        return NativeStrings.lookup(idx);
    }
}
