package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log
import kotlin.jvm.JvmStatic
import unnamed.StringTableAdapterD

object NetworkUtils {
  /**
   * Returns true when the active network has the
   * [NetworkCapabilities.NET_CAPABILITY_INTERNET] and
   * [NetworkCapabilities.NET_CAPABILITY_VALIDATED] capabilities, meaning the
   * platform believes connectivity reaches the public internet.
   */
  @JvmStatic fun hasValidatedInternet(context: Context): Boolean {
    // No connectivity service, no active network or a SecurityException all give null here, which
    // reads as offline.
    val caps = activeNetworkCapabilities(context) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
  }

  private fun activeNetworkCapabilities(context: Context): NetworkCapabilities? = try {
    val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
    // activeNetwork is null when nothing is connected, and getNetworkCapabilities then returns
    // null.
    cm.getNetworkCapabilities(cm.activeNetwork)
  } catch (e: SecurityException) {
    // Returning null makes callers treat the network as unavailable.
    Log.error("nf_net", StringTableAdapterD.`_۵_ۇۚ۷۵_`(1549), e)
    null
  }
}
