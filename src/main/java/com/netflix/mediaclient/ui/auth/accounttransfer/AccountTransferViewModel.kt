/*
 * Runs a screen that moves a guest player's game progress onto the signed-in member profile,
 * either through a confirmation dialog or a merge. fetchUserData loads guest and member data into
 * transferInfo, and the choice and merge handlers do nothing until that value is set. UI events
 * reach private handlers through uiEventHandler. Those handlers update StateFlows for the dialog,
 * merge and error, call claimGuestAccount on ioDispatcher, and log each step through
 * accountTransferCl. Error dialogs replay a stored event through the same handler when closed, and
 * the finish animations end in a Close(true) navigation event.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.GuestModeMetrics
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.StringTable6
import unnamed.StringTableAdapterD

/**
 * All repository calls, and the StateFlow writes that follow them, run on ioDispatcher, which
 * defaults to Dispatchers.IO.
 */
class AccountTransferViewModel(
    private val sdkAuthRepository: AuthRepository,
    private val accountTransferCl: AccountTransferCl = AccountTransferClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): ViewModel() {

    sealed interface Event {
        data class Close(val success: Boolean): Event
    }

    companion object {
        private const val TAG = "AccountTransferViewModel"
    }

    /**
     * Close(true) is sent only by the two finish-animation handlers; back navigation sends
     * Close(false).
     */
    private val navigateEvent = SingleLiveEvent<Event>()
    val navigateTo: SingleLiveEvent<Event>
        get() = navigateEvent

    /**
     * ShowError(false) means no error dialog is shown; uiEventOnClose holds the event that is
     * replayed when the user dismisses the dialog.
     */
    private val showError = MutableStateFlow(ShowError(false))
    val showErrorState: StateFlow<ShowError>
        get() = showError.asStateFlow()

    /**
     * Null means no confirmation dialog is showing. showConfirmation sets it, and
     * confirmation-back or the finish animation clears it.
     */
    private val confirmationDialog = MutableStateFlow<ConfirmationDialogState?>(null)
    val confirmationDialogState: StateFlow<ConfirmationDialogState?>
        get() = confirmationDialog

    /**
     * Stays null until fetchUserData succeeds, so showConfirmation and handleMerge return early
     * before that.
     */
    private val transferInfo = MutableStateFlow<TransferInfoData?>(null)
    val transferInfoData: StateFlow<TransferInfoData?>
        get() = transferInfo

    private val merge = MutableStateFlow(MergeState())
    val mergeState: StateFlow<MergeState>
        get() = merge

    /**
     * Any BaseUiEvent other than NavigationBack and CloseErrorDialog is ignored.
     */
    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when(uiEvent) {
                is AccountTransferUiEvent -> {
                    when(uiEvent) {
                        AccountTransferUiEvent.OnUsingProfileProgress -> handleUsingProfileProgress()
                        AccountTransferUiEvent.OnUsingGuestProgress -> handleUsingGuestProgress()
                        AccountTransferUiEvent.OnMerge -> handleMerge()
                        AccountTransferUiEvent.OnMergeAnimationFinish -> handleOnMergeFinish()
                        AccountTransferUiEvent.OnTransferConfirmed -> handleConfirmationConfirmed()
                        AccountTransferUiEvent.OnConfirmAnimationFinish -> handleOnConfirmationFinish()
                        AccountTransferUiEvent.OnConfirmationBackClicked -> handleNavigationConfirmationBack()
                    }
                }
                is BaseUiEvent -> {
                    when(uiEvent) {
                        BaseUiEvent.NavigationBack -> handleNavigationBack()
                        is BaseUiEvent.CloseErrorDialog -> handleErrorDialogClose(uiEvent)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * isGuestProgress true means the user keeps the guest's progress. action is the selection log
     * call, and it runs only once transferInfo is loaded. The dialog always opens neither in
     * progress nor complete.
     */
    private fun showConfirmation(isGuestProgress: Boolean, action: () -> Unit) {
        val state = transferInfo.value ?: return

        action()
        confirmationDialog.value = ConfirmationDialogState(
            guestPlayerId = state.guestData.guestPlayerId,
            guestProfileName = state.guestData.guestProfileName,
            memberProfileName = state.memberData.memberProfileName,
            memberHasProgress = state.memberData.memberProfileHasProgress,
            userChoseKeepGuest = isGuestProgress,
            isConfirmInProgress = false,
            isComplete = false
        )
        accountTransferCl.logPresentationConfirmationStart()
    }

    private fun handleUsingGuestProgress() =
        showConfirmation(true) {
            accountTransferCl.logSelectedGuestProgress()
        }

    private fun handleUsingProfileProgress() =
        showConfirmation(false) {
            accountTransferCl.logSelectedMemberProgress()
        }

    private fun handleConfirmationConfirmed() {
        // The session returned here is passed to the matching success or failure log so the pair
        // lines up; it is logged even when no dialog is open.
        val session = accountTransferCl.logNavigateConfirmationContinue()

        // Marks the dialog as in progress; keeps the state as it was before the update
        val state = confirmationDialog.getAndUpdate {
            it?.copy(
                isConfirmInProgress = true
            )
        }
        // With no dialog open there is no player id or choice to claim with, so nothing is sent.
        if (state == null) {
            Log.error(TAG, StringTable6.resolve(13518))
            return
        }

        // The claim uses the snapshot taken before the update, so its isConfirmInProgress is still
        // false.
        viewModelScope.launch(ioDispatcher) {
            val result = sdkAuthRepository.claimGuestAccount(
                guestPlayerId = state.guestPlayerId,
                userChoseGuestForTransfer = state.userChoseKeepGuest
            )

            // On failure the flow keeps isConfirmInProgress true. Closing the error then replays
            // OnConfirmationBackClicked, which removes the dialog.
            if (result.error != null) {
                Log.error(StringTable6.lookup(13478), "Error transferring guest account data: ${result.error}")
                accountTransferCl.logNavigateConfirmationContinueFailure(
                    session = session,
                    errorCode = result.error?.code.toString()
                )
                showError.value = ShowError(
                    showError = true,
                    errorCode = result.error?.code,
                    uiEventOnClose = AccountTransferUiEvent.OnConfirmationBackClicked,
                )
            } else {
                accountTransferCl.logNavigateConfirmationContinueSuccess(session)
                // Copies from the pre-update snapshot, so both flags are set explicitly. The later
                // OnConfirmAnimationFinish event closes the screen with success.
                confirmationDialog.value = state.copy(
                    isConfirmInProgress = false,
                    isComplete = true
                )
            }
        }
    }

    /**
     * Hides the error before replaying its event. For example, a failed confirm then runs
     * handleNavigationConfirmationBack, while a failed merge or load runs handleNavigationBack and
     * closes with false.
     */
    private fun handleErrorDialogClose(dialog: BaseUiEvent.CloseErrorDialog) {
        showError.value = ShowError(false)
        dialog.uiEventOnClose?.let {
            uiEventHandler.onUiEvent(it)
        }
    }

    private fun handleMerge() {
        // The session is logged before the null check, so it is recorded even when transferInfo is
        // missing.
        val session = accountTransferCl.logNavigateMergeContinue()

        val transferInfoState = transferInfo.value ?: return
        // update keeps the other MergeState fields and only sets the merging flag.
        merge.update {
            it.copy(
                isMerging = true,
            )
        }
        viewModelScope.launch(ioDispatcher) {
            // A merge always claims with userChoseGuestForTransfer set to true, unlike the dialog
            // path, which passes the user's choice.
            val result = sdkAuthRepository.claimGuestAccount(
                guestPlayerId = transferInfoState.guestData.guestPlayerId,
                userChoseGuestForTransfer = true
            )
            // On failure isMerging stays true, and closing the error navigates back with
            // Close(false).
            if (result.error != null) {
                Log.error(StringTableAdapterD.lookup(13478), "Error merging guest account data: ${result.error}")
                accountTransferCl.logNavigateMergeContinueFailure(
                    session = session,
                    errorCode = result.error?.code.toString()
                )
                showError.value = ShowError(
                    showError = true,
                    errorCode = result.error?.code,
                    uiEventOnClose = BaseUiEvent.NavigationBack,
                )
            } else {
                accountTransferCl.logNavigateMergeContinueSuccess(session)
                // Builds a new MergeState instead of copying, so any other fields take their
                // constructor defaults.
                merge.value = MergeState(
                    isMerging = false,
                    isMergeComplete = true,
                )
            }
        }
    }

    private fun handleNavigationBack() {
        accountTransferCl.logNavigateBack()
        navigateEvent.value = Event.Close(false)
    }

    /**
     * Removes the dialog and logs the end of its presentation between a back start and end pair
     * that share one session.
     */
    private fun handleNavigationConfirmationBack() {
        val session = accountTransferCl.logNavigateConfirmationBackStart()

        confirmationDialog.value = null
        accountTransferCl.logPresentationConfirmationEnd()

        accountTransferCl.logNavigateConfirmationBackEnd(session)
    }

    /**
     * Unlike handleOnMergeFinish, this also clears the dialog and logs the end of its presentation
     * before closing with success.
     */
    private fun handleOnConfirmationFinish() {
        confirmationDialog.value = null
        accountTransferCl.logPresentationConfirmationEnd()
        navigateEvent.value = Event.Close(true)
    }

    private fun handleOnMergeFinish() {
        navigateEvent.value = Event.Close(true)
    }

    fun fetchUserData(context: Context) {
        // The repository calls run one after another on ioDispatcher. transferType and the
        // played-before check are fetched even if the profiles request later proves unsuccessful.
        viewModelScope.launch(ioDispatcher) {
            val transferType = sdkAuthRepository.fetchGuestTransferType()

            val profilesResult = sdkAuthRepository.getProfilesList()

            // A stored metric from GuestModeMetrics wins when it is non-null; only a null falls
            // back to hasPlayedGame. The result becomes memberProfileHasProgress.
            val isAnimationForbidden = GuestModeMetrics.isMemberPlayedBefore(context)
                ?: sdkAuthRepository.hasPlayedGame()

            val guestAccountData = sdkAuthRepository.getGuestAccountData()
            val currentProfile = profilesResult.currentProfile
            val currentProfileName: String? = currentProfile?.profileName
            val currentProfileIcon: String? = currentProfile?.avatarUrl

            // Both a successful profiles status and non-null guest data are needed. The current
            // profile itself may be null, which leaves the member name and avatar null.
            if (profilesResult.status.isSuccess() && guestAccountData != null) {
                transferInfo.value = TransferInfoData(
                    GuestData(
                        guestPlayerId = guestAccountData.playerId,
                        guestProfileName = guestAccountData.profileName,
                        guestAvatarUrl = guestAccountData.avatarUrl
                    ),
                    MemberData(
                        memberProfileName = currentProfileName,
                        memberProfileAvatarUrl = currentProfileIcon,
                        memberProfileHasProgress = isAnimationForbidden
                    ),
                    transferType = transferType
                )
            } else {
                // When the profiles request succeeded but guest data is null, the error still
                // carries the profile status code. Closing the error navigates back.
                showError.value = ShowError(true, profilesResult.status.statusCode?.value, uiEventOnClose = BaseUiEvent.NavigationBack)
            }
        }
    }

}
