package com.netflix.mediaclient.util

import android.content.Context

/** A secure key/value store over this app's own encrypted preferences. */
class LocalSecureStore(context: Context) {
    private val prefs = EncryptedPrefs(context)

    fun read(key: String): String? = prefs.getString(key)

    fun write(key: String, value: String) {
        prefs.putString(key, value)
    }
}
