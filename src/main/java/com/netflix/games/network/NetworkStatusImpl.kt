/*
 * Answers connection questions by querying the ConnectivityManager afresh on each call, caching
 * nothing. Instance methods delegate to companion functions that take a Context, which can also be
 * called without an instance. Every check returns false when the manager or the active network's
 * capabilities are unavailable.
 */
package com.netflix.games.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.netflix.mediaclient.Log

import unnamed.u6d0u6e6u6f1u6e0u6c1

/**
 * [NetworkStatus] backed by the [ConnectivityManager] of the application context.
 */
public class NetworkStatusImpl(context: Context) : NetworkStatus {
    /**
     * Kept as the application context so that no shorter-lived context is retained.
     */
    private val appContext = context.applicationContext

    override fun isMeteredRestricted(): Boolean = meteredRestricted(appContext)

    override fun isOnline(): Boolean = internetValidated(appContext)

    override fun isCellular(): Boolean = cellularActive(appContext)

    companion object {

        private fun activeCapabilities(context: Context): NetworkCapabilities? {
            // A SecurityException from reading the active network is logged and treated as no
            // capabilities.
            return try {
                val cm = connectivityManager(context) ?: return null
                cm.getNetworkCapabilities(cm.activeNetwork)
            } catch (e: SecurityException) {
                Log.error("nf_ConnectivityService", u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(1549), e)
                null
            }
        }

        private fun connectivityManager(context: Context): ConnectivityManager? =
            context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        fun cellularActive(context: Context): Boolean =
            activeCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false

        fun internetValidated(context: Context): Boolean =
            activeCapabilities(context)?.run {
                // Online needs both capabilities, so a network that claims internet but has not
                // been validated counts as offline.
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } ?: false

        fun meteredRestricted(context: Context): Boolean {
            val cm = connectivityManager(context) ?: return false
            // True only if the active network is metered and background data restriction is
            // enabled for this app.
            return cm.isActiveNetworkMetered &&
                cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        }
    }
}
