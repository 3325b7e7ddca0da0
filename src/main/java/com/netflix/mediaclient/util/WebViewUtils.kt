package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.netflix.mediaclient.service.deviceauth.ServerEnvironment as Environment
import com.netflix.mediaclient.service.logging.ErrorLogger as ErrorReporter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Utility for loading web pages in a WebView with appropriate parameters.
 */
object WebViewUtils {
  fun buildWebUrl(
    url: String,
    token: String? = null,
    esn: String? = null,
    inApp: Boolean = false,
    netflixSource: Boolean = true,
    gameId: String? = null,
    appVersion: String? = null,
    extra: String? = null,
    gameplaySessionId: String? = null,
  ): String = buildUrl(url, token, esn, inApp, netflixSource, gameId, appVersion, null, gameplaySessionId)

  /**
   * Enables JavaScript and turns off zoom, file and content access, popup
   * windows and saved form data / passwords.
   */
  @JvmStatic
  @Suppress("DEPRECATION")
  fun configureWebSettings(settings: WebSettings) {
    // JavaScript is the only capability turned on. File and content access, popups and stored form
    // data all stay off.
    settings.javaScriptEnabled = true
    settings.setSupportZoom(false)
    settings.builtInZoomControls = false
    settings.allowFileAccess = false
    settings.allowUniversalAccessFromFileURLs = false
    settings.javaScriptCanOpenWindowsAutomatically = false
    settings.setSupportMultipleWindows(false)
    settings.allowContentAccess = false
    settings.saveFormData = false
    settings.savePassword = false
  }

  /**
   * Enables WebView debugging when the app is debuggable.
   * Safe to call in release builds (no-op if not debuggable).
   */
  @JvmStatic
  fun enableDebuggingIfDebuggable(context: Context) {
    // Checks the debuggable bit in the manifest flags, so release builds skip the call.
    if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
      // This setting is process-wide and applies to every WebView, not just one instance.
      android.webkit.WebView.setWebContentsDebuggingEnabled(true)
    }
  }

  /**
   * Gets the account page URL for the current environment.
   */
  fun accountUrl(context: Context): String {
    val currentEnv = EnvironmentUtils.getEnvironment(context)
    val baseUrl = when (currentEnv) {
      // SANDBOX (development) and TEST share a host. Any other environment, including unknown ones, gets the
      // public host.
      Environment.SANDBOX,
      Environment.TEST,
      -> "https://develop.test.web.streaming.example"
      Environment.STAGING -> "https://develop.staging.web.streaming.example"
      else -> "https://www.streaming.example"
    }
    return "$baseUrl/youraccountlite"
  }

  private fun buildUrl(
    baseUrl: String,
    token: String?,
    esnUrlParam: String?,
    inApp: Boolean,
    netflixSource: Boolean,
    gameId: String?,
    appVersion: String?,
    extra: String?,
    gameplaySessionId: String?,
  ): String {
    // Any query already present in baseUrl is kept, and the parameters below are appended after
    // it.
    val builder = Uri.parse(baseUrl).buildUpon()

    try {
      if (netflixSource) {
        builder.appendQueryParameter("netflixsource", "android")
      }
      if (inApp) {
        builder.appendQueryParameter("inapp", "true")
      }
      if (token != null) {
        // The token is decoded first because appendQueryParameter encodes again. For example,
        // "a%2Bb" becomes "a+b" and is sent as "a%2Bb". A raw "a+b" would decode to "a b".
        builder.appendQueryParameter("nftoken", URLDecoder.decode(token, "UTF-8"))
      }
      if (gameplaySessionId != null) {
        builder.appendQueryParameter("gameplaySessionId", gameplaySessionId)
      }
      if (esnUrlParam != null) {
        builder.appendQueryParameter("esn", esnUrlParam)
      }
      if (gameId != null) {
        builder.appendQueryParameter("gameid", gameId)
      }
      if (appVersion != null) {
        builder.appendQueryParameter("appversion", appVersion)
      }
      // sdkversion is always appended, whichever optional parameters are null.
      builder.appendQueryParameter("sdkversion", "1.8.3+49.6d06c94a")
    } catch (e: UnsupportedEncodingException) {
      // UTF-8 is always supported, so this catch only reports. Parameters appended before the
      // throw would remain.
      ErrorReporter.logHandledException(Throwable("should not happen", e))
    }

    return builder.build().toString()
  }
}
