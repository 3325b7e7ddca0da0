/*
 * Declares the contract for an object that drives a web view: loading URLs, sending JSON messages
 * to the page, showing alerts, navigating back or finishing, and exposing metrics state as a
 * StateFlow of Validity plus a Flow of Event. Only signatures appear here; implementers supply all
 * behavior.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.c.DefaultMetricsReporter
import com.netflix.games.social.ui.Session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

interface CompositeMetricsCollector {
    fun setUrl(url: String)
    fun resetWebView(
        flag: Boolean,
        state: DefaultMetricsReporter.State,
        secondFlag: Boolean = false,
        value: Int? = null
    )
    fun destroy()
    fun logMessage(message: String)
    fun sendMessage(message: JSONObject)
    fun loadUrl(url: String)
    fun hasFeature(feature: String): Boolean

    fun record(event: GameSessionInfo)
    fun clearState()
    fun showAlert(alert: WebViewAlert, type: AlertType)

    fun goBack()
    fun finish()

    suspend fun sendMetrics(session: Session)
    fun getState(): StateFlow<Validity>
    fun getEvents(): Flow<Event>
    fun getLastUpdated(): Long
}
