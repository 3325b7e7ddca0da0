package com.netflix.mediaclient

/** A class's log tag, given to it through its companion object (`companion object : LogTag("…")`). */
open class LogTag(tag: String) {
    @get:JvmName("logTagProperty")
    val logTag: String = tag

    /** The same tag in the function form some callers use. */
    fun getLogTag(): String = logTag
}
