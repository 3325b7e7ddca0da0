package com.netflix.games.social.tracking

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Tracks the social web view screen's display as a CL session, with the alerts it presents and
 * the errors it shows (written from the screen's calls).
 */
interface SessionTracker {
    fun createSession(): Session?

    fun stop(session: Session)

    fun fail(session: Session)

    fun trackAlert(alert: WebViewAlert)

    fun trackError(errorCode: Long)
}

/** The web view screen's [SessionTracker]: its presentation session and events, on the CL logger. */
class WebViewDialogs(private val version: String = "1.8.3") : SessionTracker {
    override fun createSession(): Session? =
        WebViewPresentation(null, NetflixPlatformProvider.getGamePlaySessionId(), version, AppView.webView, null)
            .also { Logger.startSession(it) }

    override fun stop(session: Session) {
        Logger.endSession(session.id)
    }

    override fun fail(session: Session) {
        Logger.endSession(ActionFailed(session, "failed"))
    }

    override fun trackAlert(alert: WebViewAlert) {
        Logger.logEvent(AlertPresented(
                null, null, NetflixPlatformProvider.getGamePlaySessionId(), version, alert.alertId?.toLong(), null,
                AppView.webView, true, null
            ))
    }

    override fun trackError(errorCode: Long) {
        Logger.logEvent(UnrecoverableError(
                errorCode.toString(), null, null, null, null, null, null, version,
                NetflixPlatformProvider.getGamePlaySessionId(), null, null
            ))
    }
}
