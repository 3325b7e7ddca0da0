/*
 * Wraps reads and writes of the NGP shared store. Each save builds a blob stamped with the current
 * clock time and the calling app's package name as writer, then hands it to the store. Each read
 * passes the store a ReadCallback whose isResponseValid defines what counts as usable data and
 * whose onNgpStoreReadDone casts the raw response and forwards it, possibly null, to a typed
 * callback. No state is kept between calls, and read results reach the caller only through those
 * callbacks.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.games.internal.Games
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.CoreLogging
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import unnamed.StringTable6

object SharedStorageUtils {

    /**
     * The typed callbacks take a nullable blob because onNgpStoreReadDone forwards whatever
     * response it gets, null included.
     */
    fun interface DeviceIdCallback {
        fun onDeviceIdRead(deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?)
    }

    fun interface FeatureFlagsCallback {
        fun onFeatureFlagsRead(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?)
    }

    fun interface SsoTokenCallback {
        fun onSsoTokenRead(ngpSsoStoreBlob: NgpStoreApi.NgpSsoStoreBlob?)
    }

    // Generic boolean callback wrapper
    private class BooleanCallback(
        private val callback: (Boolean) -> Unit
    ) : NgpStoreApi.ReadCallback {
        /**
         * A response is valid only when it is exactly true; a null or false response counts as
         * invalid.
         */
        override fun isResponseValid(response: Any?): Boolean = (response as Boolean?)?.isTrue() == true
        override fun onNgpStoreReadDone(response: Any?) {
            val result = (response as Boolean?)
            // This is the reverse of isResponseValid. A response that isResponseValid rejects
            // yields true here, and a true response yields false.
            callback(result == false || result == null)
        }

        private fun Boolean.isTrue() = this == true
    }

    /**
     * Writes the SSO token to the NGP store unless SSO sharing is disabled.
     */
    @JvmStatic
    fun saveSsoToken(store: NgpStoreApi, context: Context, newToken: String?) {
        // When sharing is disabled, nothing is written and the caller gets no signal beyond this
        // debug log.
        if (CoreLogging.isSsoSharingDisabled()) {
            Log.debug("nf_sharedStorageUtils", "SSO sharing is disabled, not saving SSO token.")
            return
        }

        val storeBlob = NgpStoreApi.NgpSsoStoreBlob().apply {
            creationTimeInMs = Games.clock.currentTimeMillis()
            ssoToken = newToken
            writer = context.packageName
        }
        // newToken may be null, in which case a blob with a null ssoToken is still written.
        store.writeSsoStore(storeBlob)
    }

    @JvmStatic
    fun saveLogout(store: NgpStoreApi, context: Context, profileGuid: String) {
        val logoutBlob = NgpStoreApi.LogoutStoreBlob().apply {
            sharedSignOutTime = Games.clock.currentTimeMillis()
            // Both fields are set from one clock reading, so the sign-out time and the creation
            // time are always equal.
            creationTimeInMs = sharedSignOutTime
            writer = context.packageName
            accountGuid = profileGuid
        }
        store.writeLogoutStore(logoutBlob)
    }

    @JvmStatic
    fun readDeviceId(store: NgpStoreApi, callback: DeviceIdCallback) {
        store.readDeviceIdStore(object : NgpStoreApi.ReadCallback {
            override fun isResponseValid(response: Any?): Boolean {
                return isValid(response as NgpStoreApi.NgpDeviceIdStoreBlob?)
            }

            override fun onNgpStoreReadDone(response: Any?) {
                notifyRead(response as NgpStoreApi.NgpDeviceIdStoreBlob?)
            }

            private fun isValid(blob: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
                // Valid only when the blob is non-null and its deviceIdToken is non-empty.
                return StringUtils.isNotEmpty(blob?.deviceIdToken)
            }

            private fun notifyRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                callback.onDeviceIdRead(blob)
            }
        })
    }

    @JvmStatic
    fun saveDeviceId(context: Context, store: NgpStoreApi, newToken: String) {
        store.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply {
            deviceIdToken = newToken
            creationTimeInMs = Games.clock.currentTimeMillis()
            writer = context.packageName
        })
    }

    @JvmStatic
    fun readSsoToken(tag: String, store: NgpStoreApi, callback: SsoTokenCallback) {
        // The start time is taken before the read is issued, so readTime covers the whole store
        // round trip up to notifyRead.
        val start = Games.elapsedTimeMillis()
        store.readSsoStore(object : NgpStoreApi.ReadCallback {
            override fun isResponseValid(response: Any?): Boolean {
                return isValid(response as NgpStoreApi.NgpSsoStoreBlob?)
            }

            override fun onNgpStoreReadDone(response: Any?) {
                notifyRead(response as NgpStoreApi.NgpSsoStoreBlob?)
            }

            private fun isValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
                // Valid only when the blob is non-null and carries a non-empty ssoToken.
                return StringUtils.isNotEmpty(blob?.ssoToken)
            }

            private fun notifyRead(blob: NgpStoreApi.NgpSsoStoreBlob?) {
                val readTime = Games.elapsedTimeMillis() - start
                // Only whether data was read is logged; the blob holds the SSO token
                Log.d(StringTable6.getString(11266), "%s ngp_store read done. Took: %d, data: %s", *arrayOf(*arrayOf(tag, readTime, blob != null)))
                callback.onSsoTokenRead(blob)
            }
        })
    }

    /**
     * Reads the NGP device-id mutex; the callback receives true when the mutex is missing or false.
     */
    fun readDeviceIdMutex(
        store: NgpStoreApi,
        callback: (Boolean) -> Unit
    ) {
        store.readDeviceIdMutex(BooleanCallback(callback))
    }

    @JvmStatic
    fun readFeatureFlags(store: NgpStoreApi, callback: FeatureFlagsCallback) {
        store.readFeatureFlagsStore(object : NgpStoreApi.ReadCallback {
            override fun isResponseValid(response: Any?): Boolean {
                return (response as NgpStoreApi.FeatureFlagsBlob?).hasFlags()
            }

            override fun onNgpStoreReadDone(response: Any?) {
                val flagsBlob = response as NgpStoreApi.FeatureFlagsBlob?
                callback.onFeatureFlagsRead(flagsBlob)
            }

            private fun NgpStoreApi.FeatureFlagsBlob?.hasFlags(): Boolean {
                // Only null is rejected, so a blob whose flags list is empty still counts as
                // valid.
                return this?.flags != null
            }
        })
    }

    @JvmStatic
    fun saveFeatureFlags(store: NgpStoreApi, context: Context, flags: List<NgpStoreApi.ProfileFeatureFlags>) {
        store.writeFeatureFlagsStore(NgpStoreApi.FeatureFlagsBlob().apply {
            // Inside apply, the parameter named flags shadows the blob property, so this.flags is
            // needed to assign the property.
            this.flags = flags
            creationTimeInMs = Games.clock.currentTimeMillis()
            writer = context.packageName
        })
    }
}
