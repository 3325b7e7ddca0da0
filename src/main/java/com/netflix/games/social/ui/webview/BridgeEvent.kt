/*
 * Models what a web bridge can report as one sealed hierarchy, so a `when` over BridgeEvent can
 * cover every case. There are four stateless objects, Error carrying a numeric code with its
 * ErrorType, and ShowAlert carrying a WebViewAlert.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorType

sealed class BridgeEvent {
    data object Loading : BridgeEvent() {
        override fun toString(): String = "putMetric"
    }
    data object Loaded : BridgeEvent() {
        override fun toString(): String = "diff"
    }
    data object Closed : BridgeEvent() {
        override fun toString(): String = "isValid"
    }
    data class Error(val errorCode: Int, val errorType: ErrorType) : BridgeEvent()
    data object Ready : BridgeEvent() {
        override fun toString(): String = "CompositeMetrics"
    }
    data class ShowAlert(val alertObject: WebViewAlert) : BridgeEvent()
}
