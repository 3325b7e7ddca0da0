/*
 * Ten @JvmStatic entry points on a singleton object, each returning NativeStrings.lookup of its
 * argument unchanged. @JvmStatic lets Java callers reach them as plain static methods without
 * going through the object's INSTANCE field.
 */
package unnamed

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
object _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5 {

    @JvmStatic
    fun `ےۺ۰_۱`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۴ۙہ۰ۚۅۓ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۵_ۇۚ۷۵_`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ۥۖ۴`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `__ۊ۟ۑ۷ۢۘ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۫ۻۋۮ_ۻ۱ۢ۠۬`(idx: Int): String = NativeStrings.lookup(idx)

    /**
     * Differs from _۴ۙہ۰ۚۅۓ only by the leading underscore, and the same goes for the next method
     * and _۱ۉۢۋۢ_ۑۡۉ_ے.
     */
    @JvmStatic
    fun `۴ۙہ۰ۚۅۓ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)
}
