package com.netflix.games.config

import android.content.Context
import android.os.Build

/** The device facts the ESN is built from. */
class DeviceConfig(val manufacturer: String, val model: String)

object DeviceConfigProvider {
    /** The model part of the ESN: manufacturer and model, upper-case, with '-' as the only separator. */
    @JvmStatic
    fun getDeviceConfig(context: Context): DeviceConfig {
        fun clean(s: String?) = (s ?: "").uppercase().replace(Regex("[^A-Z0-9]+"), "_")
        return DeviceConfig(clean(Build.MANUFACTURER), clean(Build.MANUFACTURER) + "_" + clean(Build.MODEL))
    }
}
