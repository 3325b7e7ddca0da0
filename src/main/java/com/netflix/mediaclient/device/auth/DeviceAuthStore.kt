package com.netflix.mediaclient.device.auth

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** The device's ESN and shared device id as device auth found them. */
data class DeviceAuthData(val esn: String?, val deviceId: String?)

/** Keeps the last device-auth data in the SDK's preferences. */
object DeviceAuthStore {
    private const val ESN_KEY = "nf_device_auth_esn"
    private const val DEVICE_ID_KEY = "nf_device_auth_device_id"

    @JvmStatic
    fun save(context: Context, data: DeviceAuthData) {
        PreferenceUtils.putString(context, ESN_KEY, data.esn)
        PreferenceUtils.putString(context, DEVICE_ID_KEY, data.deviceId)
    }

    @JvmStatic
    fun load(context: Context): DeviceAuthData =
        DeviceAuthData(PreferenceUtils.getString(context, ESN_KEY, null), PreferenceUtils.getString(context, DEVICE_ID_KEY, null))
}
