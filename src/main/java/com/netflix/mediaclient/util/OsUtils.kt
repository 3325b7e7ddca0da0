package com.netflix.mediaclient.util

import android.os.Build

/** The Android version the crash reports carry (written from NoOpCrashReporter). */
object OsUtils {
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE
}
