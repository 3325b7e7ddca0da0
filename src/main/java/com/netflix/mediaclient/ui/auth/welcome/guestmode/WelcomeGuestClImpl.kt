/*
 * Sends analytics for the guest welcome screen: the billboard impression goes through the injected
 * ClLogger, while sign-in and play-as-guest navigations are sessions on the static Logger. The
 * sign-in session opens and closes at once. Play-as-guest returns its still-open Navigate session,
 * which the caller passes back to the success or failure method to close it.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import unnamed.StringTable2
import unnamed.StringTable9
import unnamed.StringTableAdapterC

class WelcomeGuestClImpl(
    private val clLogger: ClLogger = ClLoggerImpl()
) : WelcomeGuestCl {

    override fun logBillboardImpression() {
        clLogger.logEvent(
            Presented(
                AppView.billboard,
                true,
                WelcomeGuestBillboardTrackingInfo(
                    StringTableAdapterC.decodeStringC(1585),
                    StringTable9.decodeString9(2409),
                    StringTable2.decodeString2(13637)
                )
            )
        )
    }

    override fun logSignIn() {
        // The sign-in session is started and then ended here by its id.
        val session = Navigate(
            AppView.signInButton,
            AppView.nmLanding,
            null,
            null
        )
        Logger.startSession(session)
        Logger.endSession(session.id)
    }

    override fun logPlayAsGuestSessionStart(): Session {
        return Navigate(
            AppView.playAsGuestButton,
            AppView.nmLanding,
            null,
            null
        ).also {
            Logger.startSession(it)
        }
    }

    override fun logPlayAsGuestCSessionSuccessful(session: Session) {
        Logger.endSession(session.id)
    }

    /**
     * Failure closes the session through an ActionFailed event that carries the session and error
     * code, whereas success closes it by id alone.
     */
    override fun logPlayAsGuestCSessionFailed(session: Session, errorCode: String) {
        Logger.endSession(
            ActionFailed(
                session,
                errorCode
            )
        )
    }
}
