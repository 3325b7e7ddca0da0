/*
 * Shows a confirmation bottom sheet for reporting a player, using a pair of the current AppView
 * and the player's load state. The per-action states for the player's profile id are kept in an
 * updated-state holder that drives the sheet state and the content. Dismissing the sheet logs a
 * report-player selection when the player is known, then posts a dismiss event marked true. The
 * content's callback passes its own confirmed flag and follow-up event through hideSheetThen on
 * the supplied coroutine scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.setIsValid.EndOfFlowOverrideParams
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState as AsyncState
import com.netflix.games.social.ui.components.confirmation.content.ReportConfirmationContent
import com.netflix.games.social.ui.event.player.PlayerClEvent
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.games.social.ui.models.SocialPlayer as PlayerProfile
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@Composable
fun ReportConfirmationBottomSheet(
    metricState: Pair<AppView, AsyncState<PlayerProfile>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionsState: ImmutableMap<String, ImmutableMap<SocialAction, AsyncState<Unit>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    config: EndOfFlowOverrideParams? = null,
) {
    val (appView, playerState) = metricState
    // Nothing is shown until a player state has been requested.
    if (playerState is AsyncState.Idle) return
    // Loading or failed states give a null player, so the sheet is still shown with a null action
    // map.
    val player = if (playerState is AsyncState.Success) playerState.data else null
    // The holder persists across recompositions and takes the newest lookup each time, so
    // callbacks created earlier still see current action states; an id missing from actionsState
    // gives null.
    val state = rememberUpdatedState(player?.id?.let { profileId -> actionsState[profileId] })
    val actionsSheetState = rememberActionsSheetState(state)
    ConfirmationBottomSheet(
        state.value,
        {
            // Unlike the content callback, which forwards its confirmed argument, this dismiss
            // path always sends true with no follow-up event.
            handleReportSheetDismiss(
                player = player,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                appView = appView,
            )
        },
        modifier,
        actionsSheetState,
    ) {
        ReportConfirmationContent(
            metricState,
            state.value,
            uiEventHandler,
            clEventHandler,
            { confirmed, followUpEvent ->
                hideSheetThen(actionsSheetState, coroutineScope) {
                    uiEventHandler.onUiEvent(
                        SocialPlayerUiEvent.OnReportConfirmationBottomSheetDismiss(confirmed, followUpEvent),
                    )
                }
            },
            config = config,
        )
    }
}

private fun handleReportSheetDismiss(
    player: PlayerProfile?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
) {
    // Without a loaded player there is nothing to attach the analytics event to, so only the UI
    // event is sent.
    if (player != null) {
        clEventHandler.onClEvent(
            PlayerClEvent.ActionSelected(player, appView, AppView.reportPlayer),
        )
    }
    uiEventHandler.onUiEvent(
        SocialPlayerUiEvent.OnReportConfirmationBottomSheetDismiss(true),
    )
}
