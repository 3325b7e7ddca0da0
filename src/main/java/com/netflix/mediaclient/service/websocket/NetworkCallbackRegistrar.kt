/*
 * Registers a network callback that fires only for networks with both the internet and validated
 * capabilities. Any failure in the service lookup, cast or registration is caught and logged. It
 * is also reported as a network-type ErrorOccurred event carrying the stack trace and the current
 * game-play session id, so register never throws to its caller.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import unnamed.StringTable7
import unnamed.StringTableAdapterA

class NetworkCallbackRegistrar {

  private val tag = StringTable7.decodeValue(10379)

  fun register(
    context: Context,
    listener: WebSocketProxy.NetworkListener
  ) {
    Log.d(tag, StringTableAdapterA.decodeMessage(10388))
    try {
      val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

      // The listener itself is passed as the callback, so WebSocketProxy.NetworkListener has to be
      // a ConnectivityManager.NetworkCallback for this call to compile.
      connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
          .build(),
        listener
      )
    } catch (throwable: Throwable) {
      Log.e(tag, throwable, "registerNetworkListener: failed")
      Logger.logEvent(
        ErrorOccurred(
          null,
          null,
          ErrorType.network,
          ErrorDetails(
            "registerNetworkListener: failed",
            "registerNetworkListener: failed",
            null,
            Log.stackTraceString(throwable),
            null
          ),
          NetflixPlatformProvider.getGamePlaySessionId(),
          null
        )
      )
    }
  }
}
