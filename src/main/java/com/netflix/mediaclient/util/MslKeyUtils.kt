package com.netflix.mediaclient.util

import android.content.Context

/** Whether this device has had MSL keys from the server (kept in the SDK's preferences). */
object MslKeyUtils {
    private const val KEYS_RECEIVED_KEY = "nf_msl_keys_received"

    @JvmStatic
    fun hasReceivedMslKeys(context: Context): Boolean = PreferenceUtils.getBoolean(context, KEYS_RECEIVED_KEY)

    @JvmStatic
    fun setReceivedMslKeys(context: Context) = PreferenceUtils.putBoolean(context, KEYS_RECEIVED_KEY, true)
}
