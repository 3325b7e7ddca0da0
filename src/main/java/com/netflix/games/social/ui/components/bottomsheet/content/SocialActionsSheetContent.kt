/*
 * Builds the content of the player card and of the block and report sheets: a padded column,
 * full-width buttons, and the card's handle, presence and actions. The relationship decides which
 * single action button is shown. Relationship actions go to the UI event handler and leave the
 * card open, while report and block go through onDismiss so the caller can swap sheets. While any
 * of the player's actions is Loading, every button is disabled.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.list.presenceText
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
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
 * The player card's content (written from its caller, ManageRelationshipBottomSheet): the player's
 * handle and presence, the action their relationship allows (sent to [uiEventHandler]; the card
 * stays and shows the player's new state), and the report and block actions, which close the card
 * ([onDismiss], not the end of the flow) and open their sheet. The buttons wait while an action of
 * the player's runs.
 */
@Composable
fun SocialActionsSheetContent(
    metric: UiState<SocialPlayer>,
    uiEventHandler: UiEventHandler,
    @Suppress("UNUSED_PARAMETER") clEventHandler: ClEventHandler,
    view: AppView,
    socialsMap: ImmutableMap<SocialAction, UiState<Unit>>?,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean, UiEvent?) -> Unit,
) {
    // Until the player has loaded successfully (Loading or an error), the card draws nothing at
    // all.
    val player = (metric as? UiState.Success)?.data ?: return
    // A null map counts as idle. Example: {REMOVE: Success, BLOCK: Loading} disables every button
    // on the card, not just Block.
    val enabled = socialsMap?.values?.none { it == UiState.Loading } ?: true
    SheetColumn(modifier) {
        HawkinsText(player.handle.orEmpty(), style = TypographyToken.TitleHeavy)
        // Presence text appears only for friends, and only when presenceText returns a value for
        // the player.
        if (player.socialRelationship == SocialRelationship.CONNECTED) {
            presenceText(player)?.let { HawkinsText(it, color = ColorToken.ForegroundDim) }
        }
        // Exactly one relationship control is shown here: a button, or for OUTGOING_INVITE a plain
        // note.
        when (player.socialRelationship) {
            SocialRelationship.CONNECTED -> SheetButton(R.string.social_player_card_remove_friend_action, HawkinsButtonType.Secondary, enabled) {
                uiEventHandler.onUiEvent(SocialPlayerUiEvent.OnRemoveFriendClick(player.id))
            }
            // A mutual invite is accepted like an incoming one.
            SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SheetButton(R.string.social_accept_request_cta, HawkinsButtonType.Primary, enabled) {
                uiEventHandler.onUiEvent(SocialPlayerUiEvent.OnIncomingInviteAcceptClick(player.id))
            }
            // Strangers and suggested players both get the send-request button.
            SocialRelationship.NONE, SocialRelationship.SUGGESTED -> SheetButton(R.string.social_player_card_send_friend_request_cta_button, HawkinsButtonType.Primary, enabled) {
                uiEventHandler.onUiEvent(SocialPlayerUiEvent.OnSendInviteClick(player.id))
            }
            // An invite already sent offers nothing to click, only the note that the request is
            // pending.
            SocialRelationship.OUTGOING_INVITE -> HawkinsText(stringResource(R.string.social_player_card_player_sent_request), color = ColorToken.ForegroundDim)
            // A blocked player can be unblocked here; the block button further down is hidden for
            // them.
            SocialRelationship.BLOCKED -> SheetButton(R.string.social_player_card_unblock_action, HawkinsButtonType.Secondary, enabled) {
                uiEventHandler.onUiEvent(SocialPlayerUiEvent.OnUnblockPlayerClick(player.id))
            }
        }
        // The false means closing the card does not end the flow. The event carries the player and
        // the view so the caller can open the report sheet for them.
        SheetButton(R.string.social_player_card_report_action, HawkinsButtonType.Secondary, enabled) {
            onDismiss(false, SocialPlayerUiEvent.OnDropDownReportPlayerClick(player, view))
        }
        // Report stays available for blocked players, but Block is offered only when the player is
        // not blocked yet.
        if (player.socialRelationship != SocialRelationship.BLOCKED) {
            SheetButton(R.string.social_player_card_block_action, HawkinsButtonType.Secondary, enabled) {
                onDismiss(false, SocialPlayerUiEvent.OnDropDownBlockPlayerClick(player, view))
            }
        }
    }
}

/** A social sheet's column: its views one under the other, apart. */
@Composable
internal fun SheetColumn(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Every social sheet shares this layout: 16 dp side margins, 24 dp at the bottom, and 8 dp
    // between items.
    Column(
        modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

/** A full-width button of a social sheet. */
@Composable
internal fun SheetButton(label: Int, type: HawkinsButtonType, enabled: Boolean = true, onClick: () -> Unit) {
    // The label is a string resource id, resolved at composition.
    HawkinsButton(type = type, label = stringResource(label), onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = enabled)
}
