/*
 * Declares the screen's logging calls, one per navigation, presentation or selection moment. Each
 * call that returns a Session opens one, and the caller hands it back to the matching End, Success
 * or Failure call; failure calls also carry an error code as a string.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.model.event.session.Session

/** What the account-transfer screen logs (CL); written from [AccountTransferClImpl]'s overrides. */
interface AccountTransferCl {
    fun logNavigateBack()
    fun logNavigateConfirmationBackEnd(session: Session)
    fun logNavigateConfirmationBackStart(): Session
    fun logNavigateConfirmationContinue(): Session
    fun logNavigateConfirmationContinueFailure(session: Session, errorCode: String)
    fun logNavigateConfirmationContinueSuccess(session: Session)
    fun logNavigateMergeContinue(): Session
    fun logNavigateMergeContinueFailure(session: Session, errorCode: String)
    fun logNavigateMergeContinueSuccess(session: Session)
    fun logPresentationConfirmationEnd()
    fun logPresentationConfirmationStart()
    fun logSelectedGuestProgress()
    fun logSelectedMemberProgress()
}
