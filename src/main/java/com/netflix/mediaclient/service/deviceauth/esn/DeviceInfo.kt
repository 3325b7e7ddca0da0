package com.netflix.mediaclient.service.deviceauth.esn

import android.os.Build

/** The device's details the crash reports carry (written from NoOpCrashReporter). */
object DeviceInfo {
    @JvmStatic
    fun getModel(): String? = Build.MODEL
}
