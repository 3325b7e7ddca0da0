package unnamed

/**
 * Each method forwards idx to NativeStrings.lookup, so the same idx gives the same result
 * whichever one is called.
 */
object u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed {

    @JvmStatic
    fun `_۫ۻۋۮ_ۻ۱ۢ۠۬`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `__ۊ۟ۑ۷ۢۘ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۵_ۇۚ۷۵_`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `_۴ۙہ۰ۚۅۓ`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ےۺ۰_۱`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `ۥۖ۴`(idx: Int): String = NativeStrings.lookup(idx)

    @JvmStatic
    fun `۱ۉۢۋۢ_ۑۡۉ_ے`(idx: Int): String = NativeStrings.lookup(idx)
}
