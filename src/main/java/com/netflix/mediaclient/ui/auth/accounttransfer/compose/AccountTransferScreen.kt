/*
 * Shows the account transfer screen, either a guest-to-member transfer or an account merge, and
 * sends every user action back as an event. The view-model overload collects four state flows and
 * passes their current values, plus the view model's event handler, to a stateless overload. That
 * overload draws nothing but a possible error dialog until transfer info arrives. Once it is
 * present, it shows a scaffold with a close button, content chosen by transfer type, and an
 * optional confirmation dialog. The screen keeps no state of its own: every click goes through a
 * small private helper that sends one specific event to the UiEventHandler.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.scaffold.HawkinsScaffold
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferViewModel
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge.MergeContent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer.GuestToProfileContent
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTag
import androidx.compose.ui.res.stringResource
import com.netflix.nfgsdk.R
import unnamed.BackButtonStringTable
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterE

@Composable
fun AccountTransferScreen(model: AccountTransferViewModel, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle keeps reading each flow only while the lifecycle is at least
    // STARTED, and each new value recomposes the screen.
    val transferInfoData by model.transferInfoData.collectAsStateWithLifecycle()
    val mergeState by model.mergeState.collectAsStateWithLifecycle()
    val confirmationDialogState by model.confirmationDialogState.collectAsStateWithLifecycle()
    val showErrorState by model.showErrorState.collectAsStateWithLifecycle()
    // The stateless overload receives this tagged modifier and uses it for the scaffold; the error
    // dialog's modifier adds a second withTag on top of it.
    val taggedModifier = modifier.withTag(StringTableAdapterB.decode(13519))
    // Arguments are positional, and their order differs from the order in which the flows are
    // collected above.
    AccountTransferScreen(
        transferInfoData,
        confirmationDialogState,
        mergeState,
        model.uiEventHandler,
        showErrorState,
        taggedModifier,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountTransferScreen(
    transferInfo: TransferInfoData?,
    confirmationDialogState: ConfirmationDialogState?,
    mergeState: MergeState,
    handler: UiEventHandler,
    showError: ShowError,
    modifier: Modifier = Modifier,
) {
    // The close icon's enabled flag is the negation of this same condition. So when the merge is
    // confirmed or in progress, the BackHandler is active and the icon is disabled, and both
    // switch together once neither holds.
    val isBusy = mergeState.isConfirmed() || mergeState.isInProgress()
    if (transferInfo != null) {
        // Swallows back presses while the merge is confirmed or running.
        BackHandler(isBusy) { onBackPressed() }
        HawkinsScaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(
                    title = {
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) },
                            enabled = mergeState.isInProgress().not() && mergeState.isConfirmed().not(),
                            modifier = Modifier.withTag(BackButtonStringTable.decode(13499)),
                        ) {
                            // The localized string is the icon's content description, which gives
                            // the close button an accessible label.
                            HawkinsIconImage(HawkinsIcon.Close, stringResource(R.string.guest_mode_transfer_confirmation_button_back))
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = resolveColor(HawkinsTokens.ColorToken.Background),
                        scrolledContainerColor = resolveColor(HawkinsTokens.ColorToken.Background),
                    ),
                )
            },
            containerColor = Color.Transparent,
        ) { _ ->
            when (transferInfo.transferType) {
                // Guest-to-member content gets the whole handler and sends its own events, while
                // merge content only gets the two callbacks below.
                TransferType.GUEST_TO_MEMBER -> {
                    GuestToProfileContent(
                        transferInfo, handler,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                TransferType.MERGE -> {
                    // The primary click sends OnMerge, and the secondary callback sends
                    // OnMergeAnimationFinish.
                    MergeContent(
                        data = transferInfo,
                        state = mergeState,
                        onClick =
                            { onMergeClicked(handler) },
                        onSecondaryClick =
                            { onMergeAnimationFinished(handler) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

        // This sits inside the transferInfo branch, so a confirmation state without transfer info
        // draws nothing. Because it comes after the scaffold, the dialog is composed on top of it.
        if (confirmationDialogState != null) {
            ConfirmationDialog(
                state = confirmationDialogState,
                onTransferConfirmed = { onTransferConfirmed(handler) },
                onConfirmationBack = { onConfirmationBack(handler) },
                onConfirmAnimationFinished = { onConfirmAnimationFinished(handler) },
            )
        }
    }

    // This sits outside the transferInfo null check, so the error dialog can still appear before
    // transfer info has arrived. It shows only while showError is true.
    if (showError.showError) {
        // The arguments are, in order, the close callback, the modifier and the error code taken
        // from the current ShowError.
        ErrorDialog(
            { onErrorDialogClosed(handler, showError) },
            modifier.withTag(StringTableAdapterE.decode(13521)),
            showError.errorCode,
        )
    }
}

private fun onConfirmAnimationFinished(handler: UiEventHandler) {
    // The confirmation dialog calls this when its confirm animation ends.
    handler.onUiEvent(AccountTransferUiEvent.OnConfirmAnimationFinish)
}

/**
 * Because it returns Unit, a back press caught by the enabled BackHandler sends no event to the
 * handler.
 */
private fun onBackPressed() = Unit

private fun onMergeClicked(handler: UiEventHandler) {
    // This is triggered by the merge content's primary click.
    handler.onUiEvent(AccountTransferUiEvent.OnMerge)
}

private fun onMergeAnimationFinished(handler: UiEventHandler) {
    handler.onUiEvent(AccountTransferUiEvent.OnMergeAnimationFinish)
}

private fun onConfirmationBack(handler: UiEventHandler) {
    // This is triggered from the confirmation dialog's back action.
    handler.onUiEvent(AccountTransferUiEvent.OnConfirmationBackClicked)
}

private fun onErrorDialogClosed(
    handler: UiEventHandler,
    showError: ShowError,
) {
    // The close event carries showError's close event, so the handler can tell which error
    // was dismissed.
    handler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose))
}

private fun onTransferConfirmed(handler: UiEventHandler) {
    // This is triggered from the confirmation dialog's confirm action.
    handler.onUiEvent(AccountTransferUiEvent.OnTransferConfirmed)
}

/**
 * With internal visibility, these tag strings can only be used within this module.
 */
internal const val TEST_TAG_ACCOUNT_TRANSFER = "test_tag_account_transfer"
internal const val TEST_TAG_ACCOUNT_TRANSFER_BACK = "test_tag_account_transfer_back"
internal const val TEST_TAG_ACCOUNT_TRANSFER_ERROR_DIALOG = "test_tag_account_transfer_error_dialog"
