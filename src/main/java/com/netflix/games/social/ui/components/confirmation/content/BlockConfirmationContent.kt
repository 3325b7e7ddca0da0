/*
 * Draws the block confirmation: a title with the player's handle, an explanation, and Block and
 * Cancel buttons. Block only sends the confirm event. The sheet closes when the BLOCK entry of the
 * action map turns Success, which an effect watches for, so the action's result, not the click,
 * decides when it closes.
 */
package com.netflix.games.social.ui.components.confirmation.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.setIsValid.EndOfFlowOverrideParams
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.bottomsheet.content.SheetButton
import com.netflix.games.social.ui.components.bottomsheet.content.SheetColumn
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * The block sheet's content (written from its caller, BlockConfirmationBottomSheet): what blocking
 * does, Block (sent to [uiEventHandler]) and Cancel. Once the block has gone through, or on Cancel,
 * [onResult] closes the sheet; [config] says whether that ends the flow (by default it does).
 */
@Composable
fun BlockConfirmationContent(
    metricState: Pair<AppView, UiState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    @Suppress("UNUSED_PARAMETER") clEventHandler: ClEventHandler,
    actionsState: ImmutableMap<SocialAction, UiState<Unit>>?,
    onResult: (Boolean, UiEvent?) -> Unit,
    config: EndOfFlowOverrideParams? = null,
) {
    // Until the player has loaded, nothing is drawn.
    val player = (metricState.second as? UiState.Success)?.data ?: return
    // Null whenever no block has been started for this player yet.
    val block = actionsState?.get(SocialAction.BLOCK)
    // Keyed on the block state, so the effect runs again on each change and reacts only when it
    // becomes Success. Without config, success ends the flow (true).
    LaunchedEffect(block) {
        if (block is UiState.Success) onResult(config?.primaryActionSuccess ?: true, null)
    }
    SheetColumn {
        HawkinsText(stringResource(R.string.social_block_player_sheet_title, player.handle.orEmpty()), style = TypographyToken.TitleHeavy)
        HawkinsText(stringResource(R.string.social_block_sheet_subtitle), color = ColorToken.ForegroundDim)
        // Both buttons are disabled only while the block is Loading; after a failed block they are
        // enabled again.
        SheetButton(R.string.social_block, HawkinsButtonType.Primary, block != UiState.Loading) {
            uiEventHandler.onUiEvent(SocialPlayerUiEvent.OnBlockPlayerConfirmedClick(player.id))
        }
        // Cancel also ends the flow by default, unless config overrides secondaryActionClick.
        SheetButton(R.string.social_action_cancel, HawkinsButtonType.Secondary, block != UiState.Loading) {
            onResult(config?.secondaryActionClick ?: true, null)
        }
    }
}
