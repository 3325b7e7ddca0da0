package com.netflix.mediaclient.util

import android.content.Context
import android.os.Build

/** Device checks (written from its callers, NetworkAgent and PushConsentRegistration). */
object DeviceUtils {
    /** A device running a test-signed build (Build.TAGS holds "test-keys"). */
    @JvmStatic
    fun isTestDevice(): Boolean = Build.TAGS?.contains("test-keys") == true

    /** The app's version name as the push consent registration sends it ("" when it has none). */
    @JvmStatic
    fun getDeviceVersion(context: Context): String = AppVersionUtils.getVersionName(context) ?: ""
}
