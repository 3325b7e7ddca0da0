package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc extends NativeStrings {

    public static String ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۱ۉۢۋۢ_ۑۡۉ_ے(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۴ۙہ۰ۚۅۓ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۫ۻۋۮ_ۻ۱ۢ۠۬(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ےۺ۰_۱(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۵_ۇۚ۷۵_(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۥۖ۴(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String __ۊ۟ۑ۷ۢۘ(int idx) {
        return NativeStrings.lookup(idx);
    }
}
