/*
 * Shows a confirmation bottom sheet for blocking a player, using a pair of the current AppView and
 * the player's load state. The player's per-action states are looked up by profile id and held in
 * an updated-state holder that feeds both the sheet state and the content. Dismissing the sheet
 * logs a block-player selection when the player is known and posts a dismiss event. The content's
 * own callback instead forwards its confirmed flag and follow-up event through hideSheetThen on
 * the given coroutine scope.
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
import com.netflix.games.social.ui.components.confirmation.content.BlockConfirmationContent
import com.netflix.games.social.ui.event.player.PlayerClEvent
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.games.social.ui.models.SocialPlayer as PlayerProfile
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@Composable
fun BlockConfirmationBottomSheet(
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
    // Any state other than Success leaves player null, so the sheet still composes but the action
    // lookup yields null and no click event is logged.
    val player = if (playerState is AsyncState.Success) playerState.data else null
    // rememberUpdatedState keeps one holder across recompositions and overwrites its value each
    // time, so the sheet state and the lambdas read the latest map; for example, if actionsState
    // has no key for the id, the value is null.
    val itemActionsState = rememberUpdatedState(player?.id?.let { profileId -> actionsState[profileId] })
    val actionsSheetState = rememberActionsSheetState(itemActionsState)
    ConfirmationBottomSheet(
        itemActionsState.value,
        {
            // This path always reports confirmed as true, while the content callback below
            // forwards whatever confirmed value the content passes.
            handleBlockSheetDismiss(
                player = player,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                appView = appView,
            )
        },
        modifier,
        actionsSheetState,
    ) {
        BlockConfirmationContent(
            metricState,
            uiEventHandler,
            clEventHandler,
            itemActionsState.value,
            { confirmed, followUpEvent ->
                hideSheetThen(actionsSheetState, coroutineScope) {
                    uiEventHandler.onUiEvent(
                        SocialPlayerUiEvent.OnBlockConfirmationBottomSheetDismiss(confirmed, followUpEvent),
                    )
                }
            },
            config = config,
        )
    }
}

private fun handleBlockSheetDismiss(
    player: PlayerProfile?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
) {
    // Logging needs the player, so a dismiss before loading finishes only posts the UI event.
    if (player != null) {
        clEventHandler.onClEvent(
            PlayerClEvent.ActionSelected(player, appView, AppView.blockPlayer),
        )
    }
    uiEventHandler.onUiEvent(
        SocialPlayerUiEvent.OnBlockConfirmationBottomSheetDismiss(true),
    )
}
