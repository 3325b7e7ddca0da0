package unnamed

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
object u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed {

    @JvmStatic
    fun `ۥۖ۴`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۵_ۇۚ۷۵_`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `__ۊ۟ۑ۷ۢۘ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۫ۻۋۮ_ۻ۱ۢ۠۬`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۴ۙہ۰ۚۅۓ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ےۺ۰_۱`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)
}
