package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The account-transfer screen's own actions (written from the screen's and its view model's calls). */
sealed interface AccountTransferUiEvent : UiEvent {
    data object OnUsingProfileProgress : AccountTransferUiEvent
    data object OnUsingGuestProgress : AccountTransferUiEvent
    data object OnMerge : AccountTransferUiEvent
    data object OnMergeAnimationFinish : AccountTransferUiEvent
    data object OnTransferConfirmed : AccountTransferUiEvent
    data object OnConfirmAnimationFinish : AccountTransferUiEvent
    data object OnConfirmationBackClicked : AccountTransferUiEvent
}
