package unnamed;

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
public class _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea extends NativeStrings {

    public static String __ۊ۟ۑ۷ۢۘ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۴ۙہ۰ۚۅۓ(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۫ۻۋۮ_ۻ۱ۢ۠۬(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۱ۉۢۋۢ_ۑۡۉ_ے(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String _۵_ۇۚ۷۵_(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۥۖ۴(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ےۺ۰_۱(int idx) {
        return NativeStrings.lookup(idx);
    }

    public static String ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(int idx) {
        return NativeStrings.lookup(idx);
    }
}
