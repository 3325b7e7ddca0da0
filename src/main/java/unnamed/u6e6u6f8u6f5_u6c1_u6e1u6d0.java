package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class u6e6u6f8u6f5_u6c1_u6e1u6d0 extends NativeStrings {

    public static String ےۺ۰_۱(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۥۖ۴(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String __ۊ۟ۑ۷ۢۘ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۴ۙہ۰ۚۅۓ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۫ۻۋۮ_ۻ۱ۢ۠۬(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۵_ۇۚ۷۵_(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۱ۉۢۋۢ_ۑۡۉ_ے(int idx) {
        return NativeStrings.lookup(idx);
    }
}
