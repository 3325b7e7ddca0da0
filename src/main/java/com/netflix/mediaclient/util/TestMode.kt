package com.netflix.mediaclient.util

import android.content.Context

/** Test overrides count only in debug builds. */
object TestMode {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = BuildUtils.isDebugBuild()
}

/** The values the test params (TestParamsLoader) put into the SDK's preferences. */
object TestOverrides {
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        PreferenceUtils.getString(context, key, defaultValue)
}
