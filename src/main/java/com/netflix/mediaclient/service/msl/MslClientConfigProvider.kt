package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.DeviceAuthType
import com.netflix.mediaclient.util.DeviceAuthUtils

/**
 * Supplies the MSL client settings for this device, based on the device auth type read from the context.
 */
internal class MslClientConfigProvider(private val context: Context) : com.netflix.msl.client.a.diff {
    /**
     * The auth type is read on every call and nothing is cached here, so the setting follows the
     * device's current auth type.
     */
    override fun diff(): com.netflix.msl.client.a.set {
        return com.netflix.msl.client.a.set(
            hasMsl.of(DeviceAuthUtils.getDeviceAuthType(context) == DeviceAuthType.MSL)
        )
    }

    override fun set(): Int = 1000

    companion object
}
