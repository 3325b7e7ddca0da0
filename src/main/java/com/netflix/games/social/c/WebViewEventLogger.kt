/*
 * Builds telemetry events for the web-view bridge and hands them to a ClLogger. One-off events
 * such as bridge messages, alerts, errors, bridge init and restarts go to logger.getMetric.
 * Session objects for initialization, presentation and opening a view are passed to logger.diff
 * and returned to the caller, who later passes the same object back to be wrapped in SessionEnded,
 * SessionCanceled or ActionFailed and sent to logger.set. Every event carries the companion's
 * shared gameId, which stays null until the companion's putMetric(id) is called, and most carry
 * app-state tracking JSON built on each call.
 */
package com.netflix.games.social.c

import android.content.Context

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.cl.ClLogger
import com.netflix.games.social.network.SystemMetricsCollector
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.hashCode
import com.netflix.games.social.ui.webview.set
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.CompositeMetrics

import org.json.JSONObject

/**
 * All three constructor parameters have defaults. The metrics default casts
 * com.netflix.games.putMetric.set() to Context when it is evaluated, so that cast must succeed
 * whenever metrics is not supplied.
 */
class equals (
    private val logger : ClLogger = com.netflix.games.cl.getMetric(),
    private val version: String = "1.8.3",
    private val metrics: com.netflix.games.e.CompositeMetrics =
        com.netflix.games.e.diff(com.netflix.games.putMetric.set() as Context))
    : isValid {

    /**
     * restartTrackingInfo logs both ordinal and name, so reordering these constants changes the
     * logged restartReasonCode for existing names. For example, PROFILE_CHANGE is currently code
     * 6.
     */
    enum class CompositeMetrics {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE
    }

    /**
     * A null reason still logs the restart, but its tracking info then holds only the app-state
     * keys.
     */
    override fun diff(reason: CompositeMetrics?) {
        logger.getMetric(
            InitializationRestart(
                gameId,
                version,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
                restartTrackingInfo(reason)
            )
        )
    }

    /**
     * Converts each element returned by bridgeMetrics.CompositeMetrics() to a string for the
     * event's array field.
     */
    override fun putMetric(bridgeMetrics: com.netflix.games.social.ui.webview.GameSessionInfo) {
        logger.getMetric(
            WebBridgeInit(
                bridgeMetrics.CompositeMetrics().map { it.toString() }.toTypedArray(),
                gameId,
                version,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * Received messages are tagged webToNative, and the sending overload below uses nativeToWeb.
     * The direction is fixed by which method is called, not read from the message.
     */
    override fun CompositeMetrics(message: String) {
        logger.getMetric(
            BridgeMessageReceived(
                message,
                null,
                BridgeMessageDirection.webToNative,
                gameId,
                version,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
                appStateTrackingInfo()
            )
        )
    }

    override fun putMetric(message: String, data: set?) {
        logger.getMetric(
            BridgeMessageSent(
                message,
                data,
                BridgeMessageDirection.nativeToWeb,
                gameId,
                version,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
                appStateTrackingInfo()
            )
        )
    }

    /**
     * Builds the same fields as the one-argument CompositeMetrics(code) below, but as an
     * UnrecoverableError rather than an ErrorOccurred.
     */
    override fun getMetric(code: Int) {
        logger.getMetric(
            UnrecoverableError(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                gameId,
                version,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
                appStateTrackingInfo()
            )
        )
    }

    /**
     * An alert with no alertId is logged with -1.
     */
    override fun set(alert: WebViewAlert) {
        logger.getMetric(
            AlertPresented(
                gameId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                version,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.set()),
                AppView.webView,
                false,
                appStateTrackingInfo()
            )
        )
    }

    /**
     * Passes alertId both as the second argument and as the alert id, with an empty JSON payload,
     * unlike set(alert), which passes null there and the alert's own JSON.
     */
    override fun getMetric(alertId: Long) {
        logger.getMetric(
            AlertPresented(
                gameId,
                alertId,
                NetflixPlatformProvider.gamePlaySessionId,
                version,
                alertId,
                JSONObject(),
                AppView.webView,
                false,
                appStateTrackingInfo()
            )
        )
    }

    /**
     * The when has no else branch, so adding an AlertType constant stops this from compiling until
     * it is mapped.
     */
    override fun putMetric(alert: WebViewAlert, type: AlertType) {
        val webViewAlertActionType = when (type) {
            AlertType.CONFIRM -> AlertActionType.confirm
            AlertType.CANCEL -> AlertActionType.cancel
        }

        logger.getMetric(
            AlertClosed(
                gameId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                webViewAlertActionType,
                version,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.set()),
                AppView.webView,
                null,
                CommandValue.WebViewAlertCloseCommand,
                appStateTrackingInfo()
            )
        )
    }

    override fun CompositeMetrics(code: Int) {
        logger.getMetric(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                gameId,
                version,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
                appStateTrackingInfo()
            )
        )
    }

    /**
     * Differs from CompositeMetrics(code) only in passing metaData as the fourth argument.
     */
    override fun putMetric(code: Int, metaData: Any?) {
        logger.getMetric(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                metaData,
                null,
                errorDetails(code),
                gameId,
                version,
                NetflixPlatformProvider.gamePlaySessionId,
                null,
                appStateTrackingInfo()
            )
        )
    }

    /**
     * The returned session must be kept by the caller to end, cancel or fail it later through the
     * session-taking methods below.
     */
    override fun getMetric(): Session {
        return Initialization(
            gameId,
            AppView.webView,
            NetflixPlatformProvider.gamePlaySessionId,
            null,
            version,
            null,
            appStateTrackingInfo()
        ).also {
            logger.diff(it)
        }
    }

    override fun CompositeMetrics(): Session {
        return WebViewPresentation(
            gameId,
            NetflixPlatformProvider.gamePlaySessionId,
            version,
            AppView.webView,
            appStateTrackingInfo()
        ).also {
            logger.diff(it)
        }
    }

    /**
     * Several sheet screens share gameSocialInGamePlayerCard, and a null target or null metric
     * falls back to webView. The target itself is also passed along unchanged.
     */
    override fun getMetric(target: set?): Session {
        return OpenView(
            gameId,
            AppView.webView,
            null,
            when (target?.metric) {
                hashCode.BLOCKED_LIST -> AppView.gameSocialBlockedPlayersList
                hashCode.FRIENDS_LIST -> AppView.gameSocialFriendsList
                hashCode.PRIVACY_SETTINGS -> AppView.privacySettings
                hashCode.REPORT_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
                hashCode.BLOCK_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
                hashCode.ACTION_SHEET -> AppView.gameSocialInGamePlayerCard
                null -> AppView.webView
            },
            NetflixPlatformProvider.gamePlaySessionId,
            target,
            version,
            appStateTrackingInfo()
        ).also {
            logger.diff(it)
        }
    }

    /**
     * Logs a failure with no error string, while getMetric(session, code) fills it from
     * errorDetails.
     */
    override fun CompositeMetrics(session: Session) {
        logger.set(
            ActionFailed(session, null)
        )
    }

    override fun getMetric(session: Session) {
        logger.set(SessionCanceled(session))
    }

    override fun diff(session: Session) {
        logger.set(SessionEnded(session))
    }

    /**
     * The failure text is the message errorDetails finds for the code, or UNKNOWN_ERROR when the
     * lookup has no entry.
     */
    override fun getMetric(session: Session, code: Int) {
        logger.set(
            ActionFailed(
                session,
                errorDetails(code).errorString
            )
        )
    }

    /**
     * The code is looked up in the map returned by SystemMetricsCollector, and the code itself is
     * also logged as a decimal string. For example, 8003 gives "8003".
     */
    private fun errorDetails(code: Int): ErrorDetails {
        return ErrorDetails(
            SystemMetricsCollector.putMetric.putMetric_2.set()[code] ?: "UNKNOWN_ERROR",
            code.toString(),
            true,
            null,
            null
        )
    }

    /**
     * Codes without a branch, such as 8006, map to invalidState, and so does null.
     */
    private fun errorReason(code: Int?): ErrorReason {
        return when (code) {
            8000 -> ErrorReason.initializationError
            8001 -> ErrorReason.unrecoverableError
            8002 -> ErrorReason.failedToLoad
            8003 -> ErrorReason.didNotReceiveURLLoaded
            8004 -> ErrorReason.missingAutoLoginToken
            8005 -> ErrorReason.didNotReceiveWebBridgeReady
            8007 -> ErrorReason.timedOut
            null -> ErrorReason.invalidState
            else -> ErrorReason.invalidState
        }
    }

    // App state tracking info with the restart reason merged in.
    private fun restartTrackingInfo(reason: CompositeMetrics?): TrackingInfo? {
        // Copies the app-state info by printing it and parsing it back into a new JSONObject, or
        // starts from an empty object when there is none.
        val data = appStateTrackingInfo()?.toString()?.let { trackingInfo ->
            JSONObject(trackingInfo)
        } ?: JSONObject()

        // For NAVIGATED_HOME this yields restartReasonCode 4 and restartReasonName
        // "NAVIGATED_HOME". For a null reason it yields an empty object.
        val restartReasonTrackingInfo = reason?.let { restartReason ->
            JSONObject().apply {
                put("restartReasonCode", restartReason.ordinal)
                put("restartReasonName", restartReason.name)
            }.CompositeMetrics()
        }?.let { restartReason ->
            JSONObject(restartReason.toString())
        } ?: JSONObject()

        // Restart keys are written after the app-state keys, so any key present in both takes the
        // restart value.
        restartReasonTrackingInfo.keys().forEach { key -> data.put(key, restartReasonTrackingInfo.get(key)) }

        return data.CompositeMetrics()
    }

    private fun appStateTrackingInfo(): TrackingInfo? {
        // Reports foregrounded only when the whole chain yields exactly true. A null anywhere in
        // the chain counts as backgrounded.
        val appState = if (NetflixPlatformProvider.netflixPlatformProperty?.set()?.CompositeMetrics()?.set() == true) {
            AppStateType.foregrounded
        } else {
            AppStateType.backgrounded
        }
        return JSONObject().apply {
           put("appState", appState)
           // The three network flags are read from metrics each time tracking info is built, so
           // every event records the state at its own logging time.
           put("networkAvailable", metrics.putMetric())
           put("networkConstrained", metrics.diff())
           put("networkCellular", metrics.set())
        }.CompositeMetrics()
    }

    /**
     * gameId lives in the companion object, so a value set through putMetric applies to every
     * instance of the class.
     */
    companion object diff {
        private var gameId: Long? = null

        fun putMetric(id: Long?) {
            gameId = id
        }
    }
}
