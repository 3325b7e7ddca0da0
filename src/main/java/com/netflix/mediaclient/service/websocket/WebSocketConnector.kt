/*
 * Opens the websocket with OkHttp. Each connect builds a fresh client whose cookie jar injects the
 * current session cookie, targets the URL from EndpointUrls, and sends Origin, ESN and
 * delayed-auth-mode headers. backoffPolicy is only configured here, and connect itself does not
 * consult it.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.TrafficStats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.EndpointUrls
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.network.BackoffPolicy
import com.netflix.mediaclient.util.network.ExponentialBackoff
import com.netflix.mediaclient.util.network.SessionCookies
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import unnamed.StringTable9
import unnamed.StringTableAdapterE

internal class WebSocketConnector(
  private val context: Context,
  private val esn: String,
  private val userAgent: UserAgent
) {

  private val tag = "nf_websocket_conn"

  private val originHeader = "Origin"
  private val esnHeader = "x-netflix-esn"
  private val authModeHeader = "x-netflix-ws-auth-mode"

  private val authMode = "delayedAuth"

  private val host = "push.example"

  /**
   * Passed positionally to ExponentialBackoff as the initial delay, jitter, multiplier, minimum
   * and maximum, so this order has to match its constructor.
   */
  private val initialBackoffMs = 1000
  private val jitter = 0.5
  private val multiplier = 2.0
  private val minDelayMs = 60000
  private val maxDelayMs = 900000

  val backoffPolicy: BackoffPolicy = ExponentialBackoff(
      initialBackoffMs,
      jitter,
      multiplier,
      minDelayMs,
      maxDelayMs
  )

  fun connect(listener: WebSocketListener): WebSocket {
    val client = OkHttpClient()
        .newBuilder()
        .cookieJar(WebSocketCookieJar(userAgent))
        .build()
    val url = EndpointUrls.getWebSocketUrl(context)
    Log.d(tag, "Creating websocket - connecting to WS host $url")
    val request = Request.Builder()
        .url(url!!)
        .addHeader(originHeader, host)
        .addHeader(esnHeader, esn)
        .addHeader(authModeHeader, authMode)
        .build()

    // Sets this thread's TrafficStats tag to 0 before the socket is created.
    TrafficStats.setThreadStatsTag(0)

    return client.newWebSocket(request, listener)
  }

  /**
   * Supplies at most one cookie per request, read fresh from SessionCookies each time, so a
   * changed session value is used on the next request. Cookies the server sends are discarded.
   */
  class WebSocketCookieJar(private val userAgent: UserAgent) : CookieJar {
    private fun buildCookie(name: String, value: String): Cookie {
      return Cookie.Builder()
          .domain(StringTable9.decodeName(1288))
          .path("/")
          .name(name)
          .value(value)
          .httpOnly()
          .secure()
          .build()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
      val cookies = mutableListOf<Cookie>()
      val cookieValue = SessionCookies.getValue()
      // A null or empty session value sends no cookie rather than an empty one.
      if (cookieValue != null && cookieValue.isNotEmpty()) {
        cookies.add(buildCookie(StringTableAdapterE.lookupLabel(2836), cookieValue))
      }
      return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}
  }
}
