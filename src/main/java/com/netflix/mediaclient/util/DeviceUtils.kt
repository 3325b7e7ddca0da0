package com.netflix.mediaclient.util

import android.os.Build

/** Device checks (written from NetworkAgent, its one caller). */
object DeviceUtils {
    /** A device running a test-signed build (Build.TAGS holds "test-keys"). */
    @JvmStatic
    fun isTestDevice(): Boolean = Build.TAGS?.contains("test-keys") == true
}
