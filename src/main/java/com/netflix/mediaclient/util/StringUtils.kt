package com.netflix.mediaclient.util

/** Null-safe string checks. */
object StringUtils {
    /** Put between a message and the error code shown after it. */
    const val SEPARATOR = " "

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value == null || value.isEmpty()

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !isEmpty(value)

    @JvmStatic
    fun safeEquals(first: String?, second: String?): Boolean = first == second
}
