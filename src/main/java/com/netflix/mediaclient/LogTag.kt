package com.netflix.mediaclient

/** A log tag that a class's companion object carries (written from its callers: `companion object : LogTag(tag)`). */
open class LogTag(private val tag: String) {
    fun getLogTag(): String = tag
}
