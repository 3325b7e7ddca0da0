/*
 * Reads the device's active network through ConnectivityManager and answers yes/no questions about
 * it. capabilities() walks from the system service to the active network to that network's
 * capabilities, and every public check is a null-safe query on its result, so with no network
 * every check answers false. Each call asks the system again; nothing is cached. The transport
 * checks test one transport each, so a VPN over Wi-Fi can answer true to both isVpn and isWifi.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the device's active network: whether there is one, and its transport. */
object ConnectivityUtils {
    /**
     * Null when the service is missing, there is no active network, or the network has gone
     * between the two calls.
     */
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }

    /**
     * Comparing with true turns a null result into false.
     */
    private fun hasTransport(context: Context, transport: Int): Boolean =
        capabilities(context)?.hasTransport(transport) == true

    /** True when there is an active network that reaches the internet. */
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * isNetworkConnected, isNetworkAvailable and isEnabled all give the same answer as
     * isConnected.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isEnabled(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isWifi(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI)

    @JvmStatic
    fun isCellular(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR)

    @JvmStatic
    fun isEthernet(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_ETHERNET)

    @JvmStatic
    fun isVpn(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_VPN)

    @JvmStatic
    fun isBluetooth(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_BLUETOOTH)
}
