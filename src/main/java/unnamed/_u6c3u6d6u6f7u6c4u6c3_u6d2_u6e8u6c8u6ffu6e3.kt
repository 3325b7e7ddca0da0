package unnamed

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
object _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3 {

    @JvmStatic
    fun `ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ۥۖ۴`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ےۺ۰_۱`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۴ۙہ۰ۚۅۓ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `__ۊ۟ۑ۷ۢۘ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۵_ۇۚ۷۵_`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۫ۻۋۮ_ۻ۱ۢ۠۬`(idx: Int): String = NativeStrings.lookup(idx)
}
