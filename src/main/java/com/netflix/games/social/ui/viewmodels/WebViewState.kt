/*
 * Lists the states a web view screen can be in as one sealed hierarchy, so a when over them can be
 * exhaustive without an else branch. Stateless cases are data objects. ShowAlert and Error carry
 * data.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.webview.WebViewAlert

sealed class WebViewState {
    data object Loading : WebViewState() {
        override fun toString(): String = "CompositeMetrics"
    }
    data object Loaded : WebViewState() {
        override fun toString(): String = "getMetric"
    }
    data object Idle : WebViewState() {
        override fun toString(): String = "set"
    }
    data object Closed : WebViewState() {
        override fun toString(): String = "putMetric"
    }
    data object Reloading : WebViewState() {
        override fun toString(): String = "isValid"
    }
    data object Dismissed : WebViewState() {
        override fun toString(): String = "setIsValid"
    }

    /**
     * As a data class, two alerts are equal only when their WebViewAlert values are equal.
     */
    data class ShowAlert(
        val alertObject: WebViewAlert
    ) : WebViewState()
    data object NavigateBack : WebViewState() {
        override fun toString(): String = "equals"
    }
    /**
     * Equal only when both errorCode and errorType match.
     */
    data class Error(val errorCode: Int, val errorType: ErrorType) :
        WebViewState()
}
