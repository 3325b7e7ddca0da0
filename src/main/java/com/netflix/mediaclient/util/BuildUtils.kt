package com.netflix.mediaclient.util

/** Whether the SDK runs as a debug build: its debug checks are on (written from its callers). */
object BuildUtils {
    @JvmStatic
    fun isDebugBuild(): Boolean = SdkDebug.isEnabled()
}
