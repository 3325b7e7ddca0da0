/*
 * Keeps all SDK settings in one private SharedPreferences file, which each call fetches again by
 * name, so any context of the app reaches the same store. Writes use apply(), which updates memory
 * at once and writes to disk in the background. commit() writes an empty edit synchronously, which
 * also flushes those pending writes. The names ending in Pref and the preference names forward to
 * the base methods. resetSignupPrefs does not touch this file: it only tells SystemMetricsLogger
 * that no registration is in progress.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own shared preferences. Callers use two sets of names (getString/getStringPref,
 * remove/removePref, …) for the same reads and writes.
 */
object PreferenceUtils {
    private const val PREFS_NAME = "nfgsdk_preferences"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    /** A null value removes the key. */
    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /**
     * A key stored as another type makes SharedPreferences throw ClassCastException, so each key
     * must keep one type.
     */
    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    /**
     * Long values are separate from int ones: a key written with putInt can't be read back with
     * getLong.
     */
    @JvmStatic
    fun getLong(context: Context, key: String, defaultValue: Long): Long = prefs(context).getLong(key, defaultValue)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    /** Writes pending changes to disk now. */
    @JvmStatic
    fun commit(context: Context): Boolean = prefs(context).edit().commit()

    @JvmStatic
    fun getStringPref(context: Context, key: String, defaultValue: String?): String? = getString(context, key, defaultValue)

    @JvmStatic
    fun preference(context: Context, key: String, defaultValue: String?): String? = getString(context, key, defaultValue)

    @JvmStatic
    fun putStringPref(context: Context, key: String, value: String?) = putString(context, key, value)

    @JvmStatic
    fun putPreference(context: Context, key: String, value: String?) = putString(context, key, value)

    @JvmStatic
    fun removePref(context: Context, key: String) = remove(context, key)

    @JvmStatic
    fun putBooleanPref(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    @JvmStatic
    fun getIntPref(context: Context, key: String, defaultValue: Int): Int = getInt(context, key, defaultValue)

    @JvmStatic
    fun putIntPref(context: Context, key: String, value: Int) = putInt(context, key, value)

    /** Before a sign-in or sign-up starts: no earlier sign-up is in progress any more. */
    @JvmStatic
    fun resetSignupPrefs(context: Context) =
        com.netflix.mediaclient.service.user.SystemMetricsLogger.getInstance().updateRegistrationProcess(context, false)
}
