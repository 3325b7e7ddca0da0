package com.netflix.games.social.ui.webview

import com.netflix.games.social.logging.SocialLoggerImpl
import com.netflix.games.social.ui.WebViewConfig as SocialConfig
import com.netflix.games.social.ui.error.ErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The social web view as its screen and view model drive it (written from [SocialWebView]'s
 * overrides): it loads the page, opens the page's views, answers the page and reports its bridge's
 * state and the page's requests.
 */
interface SocialWebViewController {
    suspend fun setup(config: SocialConfig)

    fun observeState(): StateFlow<BridgeState>

    fun observeEvents(): Flow<ControlEvent>

    fun openFriends()

    fun openFriends(id: String)

    fun openHome()

    fun openHome(id: String)

    fun openProfile()

    fun openProfile(id: String)

    fun sendGameSession(info: GameSessionInfo)

    fun sendAlert(alert: WebViewAlert, type: AlertType)

    fun sendJson(json: JSONObject)

    fun goBack()

    fun getId(): Int

    fun reset(
        reload: Boolean,
        reason: SocialLoggerImpl.FailureReason,
        alternate: Boolean = false,
        errorCode: Int? = null,
    )

    fun updateGameplaySessionId(id: String?): Boolean

    fun getLoadingTimeoutMs(): Long
}

/**
 * The page bridge's state: loading the page, the bridge reported ready and waits for its init
 * parameters, the page reported ready, or the load failed for good.
 */
enum class BridgeState {
    IDLE,
    LOADING,
    READY_FOR_INIT,
    READY,
    FAILED,
}

/** What the page asks of its host, or an error that ends its load. */
sealed class ControlEvent {
    data class Error(val errorCode: Int, val subCode: ErrorType) : ControlEvent()

    data object Navigated : ControlEvent()

    data object CloseRequested : ControlEvent()

    data object BackRequested : ControlEvent()

    data class Alert(val alert: WebViewAlert) : ControlEvent()
}

/** The base wait before the page is loaded again after a failure (times the attempts so far). */
object RetryDelay {
    fun forType(type: ErrorType): Long = when (type) {
        ErrorType.CONNECTION -> 2000L
        else -> 1000L
    }
}
