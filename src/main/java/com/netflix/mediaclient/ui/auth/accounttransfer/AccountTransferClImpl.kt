package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.Presentation
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

/**
 * Each start method returns its Navigate as the session handle, and callers pass it back to one
 * matching end method. The logger can be swapped and defaults to DefaultClLogger.
 */
class AccountTransferClImpl(
    private val logger: ClLogger = DefaultClLogger(),
) : AccountTransferCl {
    // Open presentation session of the move-to-profile confirmation, if any
    private var session: Session? = null

    // Back button on the game progress transfer screen
    override fun logNavigateBack() {
        logger.startSession(
            Navigate(
                AppView.backButton,
                AppView.gameProgressTransfer,
                null,
                null
            )
        )
    }

    // Ends the session started by logNavigateConfirmationBackStart
    override fun logNavigateConfirmationBackEnd(session: Session) {
        logger.endSession(
            SessionEnded(session)
        )
    }

    // Back button on the move-to-profile confirmation; the caller ends the returned session
    override fun logNavigateConfirmationBackStart(): Session {
        val navigate = Navigate(
            AppView.backButton,
            AppView.moveToProfileConfirmation,
            null,
            null
        )
        // Navigate is itself a Session, so the started event is also the handle returned to the
        // caller.
        logger.startSession(navigate)
        return navigate
    }

    // Continue button on the move-to-profile confirmation; the caller ends the returned session
    override fun logNavigateConfirmationContinue(): Session {
        val navigate = Navigate(
            AppView.continueButton,
            AppView.moveToProfileConfirmation,
            null,
            null
        )
        logger.startSession(navigate)
        return navigate
    }

    // Ends the confirmation continue session with an error
    override fun logNavigateConfirmationContinueFailure(
        session: Session,
        errorCode: String
    ) {
        // ActionFailed ends the session with the error code in place of SessionEnded, so a session
        // gets either the failure end or the success end.
        logger.endSession(
            ActionFailed(
                session,
                errorCode
            )
        )
    }

    // Ends the confirmation continue session successfully
    override fun logNavigateConfirmationContinueSuccess(session: Session) {
        logger.endSession(
            SessionEnded(session)
        )
    }

    // Continue button on the game progress transfer screen; the caller ends the returned session
    override fun logNavigateMergeContinue(): Session {
        val navigate = Navigate(
            AppView.continueButton,
            AppView.gameProgressTransfer,
            null,
            null
        )
        logger.startSession(navigate)
        return navigate
    }

    // Ends the transfer continue session with an error
    override fun logNavigateMergeContinueFailure(
        session: Session,
        errorCode: String
    ) {
        logger.endSession(
            ActionFailed(
                session,
                errorCode
            )
        )
    }

    // Ends the transfer continue session successfully
    override fun logNavigateMergeContinueSuccess(session: Session) {
        logger.endSession(
            SessionEnded(session)
        )
    }

    // Ends the confirmation presentation session, if one is open
    override fun logPresentationConfirmationEnd() {
        // Ending with no open presentation logs nothing, and clearing afterwards turns a repeated
        // end call into a no-op.
        session?.let {
            logger.endSession(
                SessionEnded(it)
            )
        }
        session = null
    }

    // Starts the confirmation presentation session
    override fun logPresentationConfirmationStart() {
        val presentation = Presentation(AppView.moveToProfileConfirmation, null)
        logger.startSession(presentation)
        // Kept so that logPresentationConfirmationEnd can close this presentation without the
        // caller holding the handle.
        session = presentation
    }

    // Selection of the keep-guest-progress option
    override fun logSelectedGuestProgress() {
        // Selected is a discrete event logged without a session, so there is nothing to end later.
        logger.logEvent(
            Selected(
                AppView.keepGuestProgressButton,
                AppView.gameProgressTransfer,
                CommandValue.SelectCommand,
                null
            )
        )
    }

    // Selection of the keep-registered-member-progress option
    override fun logSelectedMemberProgress() {
        logger.logEvent(
            Selected(
                AppView.keepRegisteredMemberProgressButton,
                AppView.gameProgressTransfer,
                CommandValue.SelectCommand,
                null
            )
        )
    }
}
