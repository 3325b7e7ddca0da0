package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.service.ServiceLocator
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The NGP store shared by the Netflix games on a device (content providers of the other NGP apps);
 * NgpStore implements it. Each read hands the callback the first valid answer, or null.
 */
interface NgpStoreApi {
    interface ReadCallback {
        fun isResponseValid(response: Any?): Boolean

        fun onNgpStoreReadDone(response: Any?)
    }

    class NgpSsoStoreBlob {
        var ssoToken: String? = null
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    class LogoutStoreBlob {
        var accountGuid: String? = null
        var sharedSignOutTime: Long = 0
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    class NgpDeviceIdStoreBlob {
        var deviceIdToken: String? = null
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    class ProfileFeatureFlags {
        var profileGuid: String? = null
        var autoHandleToolTipShown: Boolean = false
    }

    class FeatureFlagsBlob {
        var flags: List<ProfileFeatureFlags>? = null
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    fun readSsoStore(callback: ReadCallback)

    fun writeSsoStore(blob: NgpSsoStoreBlob)

    fun readLogoutStore(callback: ReadCallback)

    fun writeLogoutStore(blob: LogoutStoreBlob?)

    fun readDeviceIdStore(callback: ReadCallback)

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob)

    fun readDeviceIdMutex(callback: ReadCallback)

    fun readFeatureFlagsStore(callback: ReadCallback)

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob)

    companion object {
        /** The store of this app, reading the config it needs through the platform's services. */
        @JvmStatic
        fun create(clientContext: PlatformClientContext, serviceLocator: ServiceLocator): NgpStoreApi =
            NgpStoreImpl(clientContext, serviceLocator)
    }
}
