package com.netflix.mediaclient.service.deviceauth.esn

import android.content.Context
import android.os.Build
import android.util.Base64
import com.netflix.games.config.DeviceConfig
import com.netflix.mediaclient.crypto.EsnConfig
import com.netflix.mediaclient.service.deviceauth.drm.WidevineIdLoader
import java.security.MessageDigest

/**
 * Builds the device's ESN: the Android prefix, the device model and a digest of the Widevine
 * device unique id, joined by the ESN separator.
 */
class EsnProviderFactory(
    private val context: Context,
    private val deviceConfig: DeviceConfig,
    private val widevineIdLoader: WidevineIdLoader,
) {
    fun create(): EsnProvider {
        val uniqueId = widevineIdLoader.deviceUniqueId
            ?: throw WidevinePluginBadStateException("Widevine ids not loaded")
        val digest = MessageDigest.getInstance("SHA-256").digest(uniqueId)
        val id = Base64.encodeToString(digest, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
        val esn = EsnConfig.getPrefix() + deviceConfig.model + EsnConfig.getSeparator() + id
        return EsnProvider { esn }
    }
}
