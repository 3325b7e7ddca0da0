package com.netflix.games.social.ui.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.games.social.ui.viewmodel.CardSheet
import com.netflix.games.social.ui.viewmodel.PlayerCard
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * The player card (written from the screens' and the in-game panel's events): over a dimmed
 * background, the player's handle and presence with the actions their relationship allows, or the
 * report sheet (the two reasons and the details) or the block confirmation. Tapping outside
 * dismisses it; [endOfFlow] says whether a dismissal ends the screen (the in-game panel).
 */
@Composable
fun PlayerCardSheet(card: PlayerCard?, handler: UiEventHandler, parentView: AppView, endOfFlow: Boolean = false) {
    card ?: return
    val player = card.player
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f))
            .clickable { handler.onUiEvent(SocialPlayerUiEvent.OnSocialsPlayerBottomSheetDismiss(endOfFlow)) },
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            Modifier.fillMaxWidth().background(ColorToken.Surface.composeColor()).clickable(enabled = false) {}.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            when (card.sheet) {
                CardSheet.CARD -> {
                    HawkinsText(player.handle.orEmpty(), style = TypographyToken.TitleHeavy)
                    if (player.socialRelationship == SocialRelationship.CONNECTED) {
                        presenceText(player)?.let { HawkinsText(it, color = ColorToken.ForegroundDim) }
                    }
                    when (player.socialRelationship) {
                        SocialRelationship.CONNECTED -> SheetButton(R.string.social_player_card_remove_friend_action, HawkinsButtonType.Secondary) {
                            handler.onUiEvent(SocialPlayerUiEvent.OnRemoveFriendClick(player.id))
                        }
                        SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SheetButton(R.string.social_accept_request_cta, HawkinsButtonType.Primary) {
                            handler.onUiEvent(SocialPlayerUiEvent.OnIncomingInviteAcceptClick(player.id))
                        }
                        SocialRelationship.NONE, SocialRelationship.SUGGESTED -> SheetButton(R.string.social_player_card_send_friend_request_cta_button, HawkinsButtonType.Primary) {
                            handler.onUiEvent(SocialPlayerUiEvent.OnSendInviteClick(player.id))
                        }
                        SocialRelationship.OUTGOING_INVITE -> HawkinsText(stringResource(R.string.social_player_card_player_sent_request), color = ColorToken.ForegroundDim)
                        SocialRelationship.BLOCKED -> SheetButton(R.string.social_player_card_unblock_action, HawkinsButtonType.Secondary) {
                            handler.onUiEvent(SocialPlayerUiEvent.OnUnblockPlayerClick(player.id))
                        }
                    }
                    SheetButton(R.string.social_player_card_report_action, HawkinsButtonType.Secondary) {
                        handler.onUiEvent(SocialPlayerUiEvent.OnDropDownReportPlayerClick(player, parentView))
                    }
                    if (player.socialRelationship != SocialRelationship.BLOCKED) {
                        SheetButton(R.string.social_player_card_block_action, HawkinsButtonType.Secondary) {
                            handler.onUiEvent(SocialPlayerUiEvent.OnDropDownBlockPlayerClick(player, parentView))
                        }
                    }
                }
                CardSheet.REPORT -> ReportSheet(player.id, player.handle.orEmpty(), handler, endOfFlow)
                CardSheet.BLOCK -> {
                    HawkinsText(stringResource(R.string.social_block_player_sheet_title, player.handle.orEmpty()), style = TypographyToken.TitleHeavy)
                    HawkinsText(stringResource(R.string.social_block_sheet_subtitle), color = ColorToken.ForegroundDim)
                    SheetButton(R.string.social_block, HawkinsButtonType.Primary) {
                        handler.onUiEvent(SocialPlayerUiEvent.OnBlockPlayerConfirmedClick(player.id))
                    }
                    SheetButton(R.string.social_action_cancel, HawkinsButtonType.Secondary) {
                        handler.onUiEvent(SocialPlayerUiEvent.OnBlockConfirmationBottomSheetDismiss(endOfFlow))
                    }
                }
            }
        }
    }
}

@Composable
private fun ReportSheet(playerId: String, handle: String, handler: UiEventHandler, endOfFlow: Boolean) {
    var handleReason by rememberSaveable(playerId) { mutableStateOf(false) }
    var behaviorReason by rememberSaveable(playerId) { mutableStateOf(false) }
    var details by rememberSaveable(playerId) { mutableStateOf("") }
    HawkinsText(stringResource(R.string.social_reporting_sheet_title, handle), style = TypographyToken.TitleHeavy)
    HawkinsText(stringResource(R.string.social_reporting_sheet_supplemental_text), color = ColorToken.ForegroundDim)
    ReasonRow(R.string.social_reporting_sheet_option_1_inappropriate_handle, handleReason) { handleReason = it }
    ReasonRow(R.string.social_reporting_sheet_option_2_inappropriate_behavior, behaviorReason) { behaviorReason = it }
    Box(Modifier.fillMaxWidth().background(ColorToken.SurfaceHighlight.composeColor()).padding(8.dp)) {
        if (details.isEmpty()) HawkinsText(stringResource(R.string.social_reporting_sheet_more_info_box_hint), color = ColorToken.ForegroundDim)
        BasicTextField(details, { details = it }, Modifier.fillMaxWidth(), textStyle = TextStyle(color = ColorToken.Foreground.composeColor()))
    }
    HawkinsButton(
        type = HawkinsButtonType.Primary,
        label = stringResource(R.string.social_action_report),
        onClick = { handler.onUiEvent(SocialPlayerUiEvent.OnReportPlayerConfirmedClick(ReportPlayerData(playerId, handle, handleReason, behaviorReason, details))) },
        modifier = Modifier.fillMaxWidth(),
        enabled = handleReason || behaviorReason,
    )
    SheetButton(R.string.social_action_cancel, HawkinsButtonType.Secondary) {
        handler.onUiEvent(SocialPlayerUiEvent.OnReportConfirmationBottomSheetDismiss(endOfFlow))
    }
}

@Composable
private fun ReasonRow(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        HawkinsText(if (checked) "☑" else "☐", Modifier.padding(end = 8.dp), style = TypographyToken.TitleHeavy)
        HawkinsText(stringResource(label))
    }
}

@Composable
private fun SheetButton(label: Int, type: HawkinsButtonType, onClick: () -> Unit) {
    HawkinsButton(type = type, label = stringResource(label), onClick = onClick, modifier = Modifier.fillMaxWidth())
}
