/*
 * Wraps the CL logger for the social web view. The Initialization and OpenView sessions are
 * started here and handed back, so the caller owns each Session and must close it through
 * endSession, cancelSession, abortSession or failSession. Each event stamps the constructor's
 * version. Most events read the game-play session id at the moment they are logged; logGameSession
 * uses the id in its GameSessionInfo instead.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.GameSessionInfo
import com.netflix.games.social.ui.webview.OpenViewParams
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The social web view's CL logging (written from the web view's calls): its page load and each view
 * it opens are CL sessions, and the scripts it sends, the init parameters, alerts closed, resets
 * and errors are CL events, all under the page version and the current game session.
 */
class SocialLoggerImpl(private val version: String = "1.8.3") {

    /** Why the web view was reset. */
    enum class FailureReason {
        PAGE_ERROR,
        INIT_ERROR,
        RELOAD,
        RETRY,
        ERROR_CODE,
        RESET,
    }

    /**
     * This is a getter, not a stored value, so each call reads the platform's current session id,
     * which may be null.
     */
    private val sessionId: String?
        get() = NetflixPlatformProvider.getGamePlaySessionId()

    /**
     * The session is started before it is returned, so dropping the result leaves it open.
     */
    fun startLoadSession(): Session =
        Initialization(null, AppView.webView, sessionId, null, version, null, null).also { Logger.startSession(it) }

    /**
     * The target is logged by its toString, and a null target logs no target.
     */
    fun startNavigationSession(target: OpenViewParams?): Session =
        OpenView(null, AppView.webView, null, AppView.webView, sessionId, target?.toString(), version, null)
            .also { Logger.startSession(it) }

    fun endSession(session: Session) {
        Logger.endSession(session.id)
    }

    fun cancelSession(session: Session) {
        Logger.cancelSession(session.id)
    }

    /**
     * abortSession and failSession both close the session with an ActionFailed. They differ only
     * in the reason text: "aborted", or the error code as a string, so 12 becomes "12".
     */
    fun abortSession(session: Session) {
        Logger.endSession(ActionFailed(session, "aborted"))
    }

    fun failSession(session: Session, errorCode: Int) {
        Logger.endSession(ActionFailed(session, errorCode.toString()))
    }

    /**
     * The direction is always native-to-web, and the target is logged as text.
     */
    fun logCommand(name: String, target: OpenViewParams?) {
        Logger.logEvent(
            BridgeMessageSent(name, target?.toString(), BridgeMessageDirection.nativeToWeb, null, version, sessionId, null, null)
        )
    }

    /**
     * The capabilities are stringified into an array, and the session id comes from info rather
     * than from the platform.
     */
    fun logGameSession(info: GameSessionInfo) {
        Logger.logEvent(
            WebBridgeInit(info.capabilities.map { it.toString() }.toTypedArray(), null, version, info.gameplaySessionId, null)
        )
    }

    fun logAlert(alert: WebViewAlert, type: AlertType) {
        // Only CONFIRM logs a confirm action; any other AlertType logs a cancel.
        val action = if (type == AlertType.CONFIRM) AlertActionType.confirm else AlertActionType.cancel
        // A null alertId is logged as null; any other id is widened to Long.
        Logger.logEvent(
            AlertClosed(null, null, sessionId, action, version, alert.alertId?.toLong(), null, AppView.webView, null, null, null)
        )
    }

    fun logReset(reason: FailureReason) {
        Logger.logEvent(InitializationRestart(null, version, sessionId, null, null))
    }

    /**
     * This is logError with no message.
     */
    fun logFailure(errorCode: Int) {
        logError(errorCode, null)
    }

    fun logError(errorCode: Int, message: String?) {
        Logger.logEvent(
            ErrorOccurred(errorCode.toString(), null, null, message, null, null, null, version, sessionId, null, null)
        )
    }
}
