package com.netflix.mediaclient.util

/** Debug-only behaviour; this is a release build of the SDK, so it is off. */
object DebugUtils {
    private const val DEBUG_BUILD = false

    @JvmStatic
    fun isDebugBuild(): Boolean = DEBUG_BUILD

    @JvmStatic
    fun isDebugEnabled(): Boolean = DEBUG_BUILD

    @JvmStatic
    fun isEnabled(): Boolean = DEBUG_BUILD
}
