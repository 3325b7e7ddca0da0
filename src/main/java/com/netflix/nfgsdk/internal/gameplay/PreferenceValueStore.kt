/*
 * Backs the ValueStore interface with one entry in the persistent preferences: get returns the
 * stored string, or an empty string when none is stored, put overwrites it, and clear writes null
 * in its place.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Keeps a single string value in the persistent preferences.
 *
 * @param context The context used for persistent storage
 */
class PreferenceValueStore(private val context: Context) : ValueStore {
    override fun get(): String {
        return PreferenceUtils.getString(context, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14724), "")!!
    }

    override fun put(value: String?) {
        // A null value is handed straight to putString.
        PreferenceUtils.putString(context, _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(14724), value)
    }

    override fun clear() {
        PreferenceUtils.putString(
            context,
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14724),
            null
        )
    }
}
