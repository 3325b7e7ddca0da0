package com.netflix.mediaclient.storage

import com.netflix.mediaclient.util.EncryptedPrefs
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * The SDK's secure key/value store: values kept in the encrypted preferences of the SDK's client
 * context (throws while the SDK has no client context yet).
 */
class SecureStore private constructor(private val prefs: EncryptedPrefs) {
    fun read(key: String): String? = prefs.getString(key)

    fun write(key: String, value: String) {
        prefs.putString(key, value)
    }

    companion object {
        private var instance: SecureStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SecureStore =
            instance ?: SecureStore(EncryptedPrefs(GameAppContext.getInstance(null).getContext())).also { instance = it }
    }
}
