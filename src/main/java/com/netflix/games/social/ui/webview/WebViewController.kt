/*
 * Declares the host-side contract for a web view: a flow of web events, a nullable state, page
 * loading and messaging, alerts, metrics, navigation and reset.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.core.model.ResetSeverity
import com.netflix.games.social.ui.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

interface WebViewController {
    val events: Flow<WebEvent>

    val state: StateFlow<ValidState?>

    val timeoutMillis: Long

    fun load(url: String)

    fun post(content: JSONObject)

    suspend fun dispatch(event: UiEvent)

    fun isAllowed(url: String?): Boolean

    fun show(alert: WebViewAlert, type: AlertType)

    fun update(metrics: MetricsPayload)

    fun clear()

    fun goBack()

    fun refresh()

    fun evaluate(script: String)

    fun open(url: String)

    fun close()

    /**
     * These default arguments carry into every override, which may not redeclare them.
     */
    fun resetWebView(force: Boolean, severity: ResetSeverity, isHardRefresh: Boolean = false, commandScope: Int? = null)
}
