package com.netflix.games.social.ui.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.ScreenHeader
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/** The lists the social screens show (written from the screens' section models). */
enum class SectionType { REQUESTS, FRIENDS, SUGGESTED, SEARCH, BLOCKED }

/** One titled section of a social screen's list. */
data class PlayerSection(
    val type: SectionType,
    val titleRes: Int? = null,
    val items: PersistentList<PlayerListItem> = persistentListOf(),
)

val PlayerListItem.player: SocialPlayer
    get() = when (this) {
        is PlayerListItem.InviteItem -> socialPlayer
        is PlayerListItem.SuggestedFriendItem -> socialPlayer
        is PlayerListItem.MyFriendItem -> socialPlayer
        is PlayerListItem.BlockedPlayerItem -> socialPlayer
    }

/**
 * A social list screen (written from the friends, find friends and blocked players screens): the
 * header, an optional list header, the sections' rows with their actions, a footer, and the
 * loading and error states over them.
 */
@Composable
fun SocialPlayerList(
    title: String,
    isLoading: Boolean,
    showError: ShowError,
    sections: List<PlayerSection>,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
    emptyText: String? = null,
    listHeader: (@Composable () -> Unit)? = null,
    footer: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    topBarAction: (@Composable BoxScope.(Modifier) -> Unit)? = null,
) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxWidth()) {
                ScreenHeader(title, handler)
                topBarAction?.let { Box(Modifier.align(Alignment.CenterEnd)) { it(Modifier) } }
            }
            listHeader?.let { Box(Modifier.padding(horizontal = 12.dp)) { it() } }
            val shown = sections.filter { it.items.isNotEmpty() }
            if (!isLoading && shown.isEmpty() && emptyText != null) {
                HawkinsText(emptyText, Modifier.padding(12.dp), color = ColorToken.ForegroundDim)
            }
            // The lists are short (a player's friends, requests, blocks): one scrolling column.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
                shown.forEach { section ->
                    section.titleRes?.let { res ->
                        HawkinsText(stringResource(res), Modifier.padding(vertical = 8.dp), style = TypographyToken.TitleHeavy)
                    }
                    section.items.forEach { item ->
                        key(section.type, item.key) { PlayerRow(item, actionStates[item.key], handler) }
                    }
                }
            }
            footer?.let { BoxWithConstraints(Modifier.padding(horizontal = 12.dp)) { it() } }
        }
        if (showError.showError) {
            ErrorDialog(onClose = { handler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)) }, errorCode = showError.errorCode)
        } else if (isLoading) {
            HawkinsLoader(Modifier.size(56.dp).align(Alignment.Center), strokeWidth = 2.dp)
        }
    }
}

/** The player's presence line: online (and the game played), away, or nothing when not known. */
@Composable
fun presenceText(player: SocialPlayer): String? = when (player.status) {
    Availability.Available -> player.presenceAppTitle?.takeIf { it.isNotBlank() }
        ?.let { stringResource(R.string.social_friends_screen_player_presence_game, it) }
        ?: stringResource(R.string.social_presence_online)
    Availability.Away -> stringResource(R.string.social_presence_offline)
    Availability.NA -> null
}

@Composable
private fun PlayerRow(
    item: PlayerListItem,
    states: ImmutableMap<SocialAction, UiState<Unit>>?,
    handler: UiEventHandler,
) {
    val player = item.player
    val busy = states?.values?.any { it == UiState.Loading } == true
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { handler.onUiEvent(SocialPlayerUiEvent.OnPlayerRowClick(player.id)) }
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(Modifier.size(40.dp).background(ColorToken.SurfaceHighlight.composeColor()), contentAlignment = Alignment.Center) {
            HawkinsText(player.handle?.take(1).orEmpty().uppercase(), style = TypographyToken.TitleHeavy)
        }
        Column(Modifier.weight(1f)) {
            HawkinsText(player.handle.orEmpty(), style = TypographyToken.BodyStandardHeavy, maxLines = 1)
            if (item is PlayerListItem.MyFriendItem) {
                presenceText(player)?.let { HawkinsText(it, color = ColorToken.ForegroundDim, style = TypographyToken.BodySmall, maxLines = 1) }
            }
        }
        when (item) {
            is PlayerListItem.InviteItem -> {
                RowButton(R.string.social_accept_request_cta, HawkinsButtonType.Primary, !busy) {
                    handler.onUiEvent(SocialPlayerUiEvent.OnIncomingInviteAcceptClick(player.id))
                }
                RowButton(R.string.social_dismiss_request_cta, HawkinsButtonType.Secondary, !busy) {
                    handler.onUiEvent(SocialPlayerUiEvent.OnIncomingInviteDeclineClick(player.id))
                }
            }
            is PlayerListItem.SuggestedFriendItem ->
                if (player.socialRelationship == SocialRelationship.OUTGOING_INVITE) {
                    HawkinsText(stringResource(R.string.social_player_card_player_sent_request), color = ColorToken.ForegroundDim, style = TypographyToken.BodySmall)
                } else {
                    RowButton(R.string.social_player_card_send_friend_request_cta_button, HawkinsButtonType.Primary, !busy) {
                        handler.onUiEvent(SocialPlayerUiEvent.OnSendInviteClick(player.id))
                    }
                }
            is PlayerListItem.BlockedPlayerItem ->
                RowButton(R.string.social_unblock_player_cta, HawkinsButtonType.Secondary, !busy) {
                    handler.onUiEvent(SocialPlayerUiEvent.OnUnblockPlayerClick(player.id))
                }
            is PlayerListItem.MyFriendItem -> Unit
        }
    }
}

@Composable
private fun RowButton(label: Int, type: HawkinsButtonType, enabled: Boolean, onClick: () -> Unit) {
    HawkinsButton(type = type, label = stringResource(label), onClick = onClick, size = HawkinsButtonSize.Small, enabled = enabled)
}
