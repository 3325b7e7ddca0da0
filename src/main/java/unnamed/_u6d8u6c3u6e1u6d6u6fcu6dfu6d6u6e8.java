package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8 extends NativeStrings {

    public static String __ۊ۟ۑ۷ۢۘ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۵_ۇۚ۷۵_(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۥۖ۴(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۫ۻۋۮ_ۻ۱ۢ۠۬(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۴ۙہ۰ۚۅۓ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۱ۉۢۋۢ_ۑۡۉ_ے(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ےۺ۰_۱(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(int idx) {
        return NativeStrings.lookup(idx);
    }
}
