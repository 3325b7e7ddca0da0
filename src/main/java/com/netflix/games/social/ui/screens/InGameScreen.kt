/*
 * Hosts the in-game social overlays in a full-size box. The box holds three bottom sheets, the
 * types imported as ManageRelationshipBottomSheet, BlockConfirmationBottomSheet and
 * ReportConfirmationBottomSheet. An error dialog is drawn on top whenever the view model reports
 * an error. Each sheet takes its state from InGameViewModel's playerSheet, blockSheet or
 * reportSheet flow, and all of them share the view model's event handlers, actionStates and one
 * coroutine scope. The optional inviteHandler goes only to the two confirmation sheets.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.setIsValid.EndOfFlowOverrideParams as InGameInviteHandler
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.bottomsheet.ManageRelationshipBottomSheet as InviteFriendsSection
import com.netflix.games.social.ui.components.confirmation.BlockConfirmationBottomSheet as OnlineFriendsSection
import com.netflix.games.social.ui.components.confirmation.ReportConfirmationBottomSheet as SentInvitesSection
import com.netflix.games.social.ui.c.InGameViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.ModifierTags

import unnamed.u6c9u6dbu6c2u6dau6c3

@Composable
fun InGameScreen(
    viewModel: InGameViewModel,
    modifier: Modifier = Modifier,
    inviteHandler: InGameInviteHandler? = null
) {
    // A single remembered scope is shared by all three sheets, so coroutines they launch are
    // cancelled when InGameScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView

    val inviteFriendsState by viewModel.playerSheet.collectAsStateWithLifecycle()
    val onlineFriendsState by viewModel.blockSheet.collectAsStateWithLifecycle()
    val sentInvitesState by viewModel.reportSheet.collectAsStateWithLifecycle()
    // This is kept as a State instead of a delegated value, so closeErrorDialog reads the value
    // current when dismissal fires rather than one captured earlier.
    val showErrorState = viewModel.showError.collectAsStateWithLifecycle()

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // On wide screens each sheet is capped at width_narrowed_bottom_sheet_content. Otherwise
        // it gets a bare Modifier.
        val isTablet = overWidthThreshold()
        val friendLoadingStates by viewModel.actionStates.collectAsStateWithLifecycle()

        InviteFriendsSection(
            inviteFriendsState,
            uiEventHandler,
            clEventHandler,
            appView,
            friendLoadingStates,
            coroutineScope,
            if (isTablet) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier
        )
        // The confirmation sheets take inviteHandler as their last argument. When the caller
        // supplies none, they receive null.
        OnlineFriendsSection(
            onlineFriendsState,
            uiEventHandler,
            clEventHandler,
            friendLoadingStates,
            coroutineScope,
            if (isTablet) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
            inviteHandler
        )
        SentInvitesSection(
            sentInvitesState,
            uiEventHandler,
            clEventHandler,
            friendLoadingStates,
            coroutineScope,
            if (isTablet) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
            inviteHandler
        )
    }

    // The dialog is composed only while showError is true. Its errorCode is read from that same
    // state.
    if (showErrorState.value.showError) {
        ErrorDialog(
            { closeErrorDialog(uiEventHandler, showErrorState) },
            ModifierTags.tagged(modifier, u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7280)),
            showErrorState.value.errorCode
        )
    }
}

/**
 * Reads uiEventOnClose at call time and sends it wrapped in BaseUiEvent.CloseErrorDialog through
 * the same handler the sheets use.
 */
private fun closeErrorDialog(uiEventHandler: UiEventHandler, showErrorState: State<ShowError>) {
    uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showErrorState.value.uiEventOnClose))
}
