package com.netflix.mediaclient

/**
 * A log tag that a class's companion object carries (written from its callers:
 * `companion object : LogTag(tag)`; some read the property `logTag`, some call `getLogTag()`).
 */
open class LogTag(tag: String) {
    @get:JvmName("logTagProperty")
    val logTag: String = tag

    fun getLogTag(): String = logTag
}
