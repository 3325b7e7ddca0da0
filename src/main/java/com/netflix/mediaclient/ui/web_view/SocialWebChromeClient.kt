/*
 * Routes JavaScript console output from a WebView into the debug log under the companion's log
 * tag, with the message text, its line number and its source id.
 */
package com.netflix.mediaclient.ui.web_view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.netflix.mediaclient.LogTag as CompositeMetrics
import com.netflix.mediaclient.Log
import unnamed.PossibleTypeStrings
import unnamed.StringTable6

class SocialWebChromeClient : WebChromeClient() {
    companion object : CompositeMetrics(StringTable6.getString(1326))

    override fun onConsoleMessage(e: ConsoleMessage): Boolean {
        Log.d(Companion.logTag, e.message() + " -- From line " + e.lineNumber() + PossibleTypeStrings.getString(616) + e.sourceId())
        /**
         * Returning true tells WebView the message was handled, so it does not also log it itself.
         */
        return true
    }
}
