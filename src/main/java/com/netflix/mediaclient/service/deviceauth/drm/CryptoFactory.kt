package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.crypto.KeyStore
import com.netflix.mediaclient.drm.DrmFactory
import com.netflix.mediaclient.drm.DrmWrapper
import com.netflix.mediaclient.service.deviceauth.DeviceAuth
import com.netflix.mediaclient.service.error.category.ErrorCategory
import com.netflix.mediaclient.util.EsnUtils

/**
 * Creates the Widevine DRM instance whose session the MSL crypto runs on and opens its session;
 * the listener hears when it is ready or failed.
 */
object CryptoFactory {
    @Volatile
    @JvmStatic
    var drm: DrmWrapper? = null
        private set

    @JvmStatic
    var sessionId: ByteArray? = null
        private set

    @Throws(UnsupportedSchemeException::class)
    @JvmStatic
    fun createCryptoInstance(
        context: Context,
        callback: DrmErrorCallback,
        deviceAuth: DeviceAuth,
        cryptoStore: KeyStore?,
        listener: DrmManager.Listener,
    ) {
        val instance = DrmFactory.createDrm(EsnUtils.getWidevineUuid())
        try {
            sessionId = instance.openSession()
        } catch (e: Exception) {
            // A session that can't be opened (not provisioned, busy) is a DRM failure.
            instance.release()
            callback.onError(ErrorCategory.DRM, StatusCode.DRM_UNKNOWN_ERROR, e)
            listener.onDrmError(if (e is MediaDrm.MediaDrmStateException) StatusConstants.MEDIADRM_ILLEGAL_STATE else StatusConstants.WIDEVINE_LOAD_FAILED)
            return
        }
        drm = instance
        listener.onDrmReady()
    }
}
