package com.netflix.mediaclient.util

/** The SDK's debug checks: on until the app's settings turn them off. */
object SdkDebug {
    @Volatile
    private var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun disable() {
        enabled = false
    }
}
