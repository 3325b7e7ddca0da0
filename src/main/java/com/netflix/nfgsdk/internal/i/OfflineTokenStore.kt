/*
 * Keeps one offline token in preferences under a single key, with read, write and clear-by-null.
 */
package com.netflix.nfgsdk.internal.i

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

class OfflineTokenStore(private val context: Context) : CompositeMetricsCollectorBuilder {
    /**
     * Both a missing value and a null result come back as an empty string.
     */
    override fun getMetric(): String =
        PreferenceUtils.getString(
            context,
            "pref_ngp_offlinetoken",
            ""
        ) ?: ""

    override fun getMetric(token: String?) {
        PreferenceUtils.putString(context, "pref_ngp_offlinetoken", token)
    }

    override fun set() {
        PreferenceUtils.putString(context, "pref_ngp_offlinetoken", null)
    }
}
