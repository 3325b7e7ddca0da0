package com.netflix.mediaclient.service.logging

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.netflix.mediaclient.crypto.EsnConfig
import com.netflix.mediaclient.service.EsnHolder
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import java.util.Locale
import java.util.UUID

/**
 * Makes the device's ESN provider (written from its caller, NetflixPlatformFactory, which hands it
 * to the LoggingAgent): the ESN is EsnConfig's prefix, label and the device type, then the
 * device's id, parts joined by EsnConfig's separator; it is stored in EsnHolder.
 */
object EsnProviderFactory {
    @JvmStatic
    fun create(context: Context): EsnProvider? {
        val esn = EsnConfig.getPrefix() + EsnConfig.getLabel() + EsnConfig.getSeparator() +
            getDeviceType() + EsnConfig.getSeparator() + deviceId(context)
        EsnHolder.esn = esn
        return EsnProvider { esn }
    }

    /** Manufacturer and model, upper case, with only letters, digits and '_' kept. */
    @JvmStatic
    fun getDeviceType(): String =
        "${Build.MANUFACTURER}_${Build.MODEL}".uppercase(Locale.US).replace(Regex("[^A-Z0-9_]"), "_")

    @SuppressLint("HardwareIds")
    private fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: UUID.nameUUIDFromBytes(context.packageName.toByteArray()).toString()
}
