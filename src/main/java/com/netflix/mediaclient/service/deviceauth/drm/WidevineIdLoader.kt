/*
 * Checks that the device supports the scheme of schemeUuid, opens a MediaDrm on it and keeps its
 * device unique id and system id. Call load before reading either; until then both are null.
 */
package com.netflix.mediaclient.service.deviceauth.drm

import android.media.MediaDrm
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import java.util.UUID

/** Reads the Widevine device unique id and system id that the ESN is made from. */
class WidevineIdLoader(val schemeUuid: UUID) {
    var deviceUniqueId: ByteArray? = null
        private set
    var systemId: String? = null
        private set

    fun load() {
        if (!MediaDrm.isCryptoSchemeSupported(schemeUuid)) {
            throw WidevineNotSupportedException("Widevine is not supported")
        }
        val drm = MediaDrm(schemeUuid)
        try {
            val id = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            // A null or empty id fails load before either id is set.
            if (id == null || id.isEmpty()) throw WidevinePluginBadStateException("no device unique id")
            deviceUniqueId = id
            systemId = drm.getPropertyString("systemId")
        } finally {
            // Closed even when reading a property throws.
            drm.close()
        }
    }
}
