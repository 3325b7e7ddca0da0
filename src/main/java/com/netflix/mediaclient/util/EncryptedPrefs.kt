package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.netflix.mediaclient.Log
import unnamed.DiffStrings
import unnamed.StringTable1

class EncryptedPrefs(private val context: Context) {
    var sharedPrefs: SharedPreferences? = null

    /**
     * lazy defers keystore and file setup until the first read or write. If creation throws, the
     * next access tries again, and each getter and setter catches the error.
     */
    private val encryptedPrefs: SharedPreferences by lazy {
        createPrefs()
    }

    /**
     * The master key is created on first use. The application context keeps this object from
     * holding an activity.
     */
    private fun createPrefs(): SharedPreferences = EncryptedSharedPreferences.create(
        DiffStrings.decodeString1(1606),
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context.applicationContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * Gets String pref value for given key
     *
     * @param key String pref key
     * @return pref value.
     */
    fun getString(key: String): String? {
        try {
            // Null means either that the key is missing or that the read failed; callers cannot
            // tell which.
            return encryptedPrefs.getString(key, null)
        } catch (t: Throwable) {
            Log.error(logTag, "Failed to get string preferences!", t)
        }
        return null
    }

    /**
     * Saves string pref value to given key
     *
     * @param key String pref key
     * @param value The actual value to save
     * @return true if save succeeded
     */
    fun putString(key: String, value: String?): Boolean {
        try {
            // apply() writes in the background, so true means the edit was queued, not stored on
            // disk.
            encryptedPrefs.edit().putString(key, value).apply()
            return true
        } catch (t: Throwable) {
            Log.error(logTag, "Failed to save to string preferences!", t)
        }
        return false
    }

    /**
     * Gets long pref value for given key
     *
     * @param key String pref key
     * @return pref value.
     */
    fun getLong(key: String): Long {
        try {
            // -1 stands for both a missing key and a failed read, so a stored -1 looks the same as
            // either.
            return encryptedPrefs.getLong(key, -1)
        } catch (t: Throwable) {
            Log.error(logTag, "Failed to get long preferences!", t)
        }
        return -1
    }

    /**
     * Saves long pref value to given key
     *
     * @param key String pref key
     * @param value The actual value to save
     * @return true if save succeeded
     */
    fun putLong(key: String, value: Long): Boolean {
        try {
            // As with putString, true means the edit was queued, not written.
            encryptedPrefs.edit().putLong(key, value).apply()
            return true
        } catch (t: Throwable) {
            Log.error(logTag, "Failed to save to long preferences!", t)
        }
        return false
    }

    companion object {
        private val logTag = StringTable1.decodeString1(1605)
    }
}
