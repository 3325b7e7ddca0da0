/*
 * Builds the scrolling body of the social list screens. Each PlayerSection becomes an optional
 * title item followed by one row per PlayerListItem. actionStates, keyed by player key and then by
 * SocialAction, decides whether a row's buttons are disabled. Every click, whether on the row or
 * on a button, becomes a SocialPlayerUiEvent carrying the player id and goes to the one handler.
 * presenceText is also public for callers that need the same presence wording.
 */
package com.netflix.games.social.ui.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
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

/**
 * Every PlayerListItem kind wraps a socialPlayer, and this gives one way to reach it. The when has
 * no else branch, so a new item kind must be added here before the code compiles.
 */
val PlayerListItem.player: SocialPlayer
    get() = when (this) {
        is PlayerListItem.InviteItem -> socialPlayer
        is PlayerListItem.SuggestedFriendItem -> socialPlayer
        is PlayerListItem.MyFriendItem -> socialPlayer
        is PlayerListItem.BlockedPlayerItem -> socialPlayer
    }

/**
 * The sections of a social list screen (written from its caller, BaseSocialListScreen): under the
 * screen's header ([topPadding]), the list's own header, then each section's title and its rows with
 * their actions; a row opens the player's card.
 */
@Composable
fun SocialListContainer(
    sections: List<PlayerSection>,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    onUiEvent: UiEventHandler,
    @Suppress("UNUSED_PARAMETER") onClEvent: ClEventHandler,
    @Suppress("UNUSED_PARAMETER") clUiContext: AppView,
    isAdaptive: Boolean,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    topPadding: Dp = 0.dp,
    header: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
    // With isAdaptive, widthIn caps the list at width_narrowed_content before fillMaxSize. The
    // list then fills the space only up to that cap.
    LazyColumn(
        (if (isAdaptive) modifier.widthIn(max = width_narrowed_content) else modifier).fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = topPadding),
    ) {
        // The header is always the first item, keyed "header", even when every section is empty.
        // BoxWithConstraints lets the header read the width it is given.
        item(key = "header") { BoxWithConstraints(Modifier.fillMaxWidth()) { header() } }
        // Empty sections are dropped before any item is emitted, so their titles are never shown
        // either.
        sections.filter { it.items.isNotEmpty() }.forEach { section ->
            section.titleRes?.let { res ->
                item(key = section.type) {
                    // The title item is keyed by section.type, and LazyColumn needs unique keys.
                    // Each SectionType may therefore appear at most once in sections.
                    HawkinsText(stringResource(res), Modifier.padding(vertical = 8.dp), style = TypographyToken.TitleHeavy)
                }
            }
            // Pairing section.type with the item key lets the same player appear in two sections
            // without a key clash. A player with no entry in actionStates gets null, which
            // PlayerRow treats as not busy.
            items(section.items, key = { section.type to it.key }) { item -> PlayerRow(item, actionStates[item.key], onUiEvent) }
        }
    }
}

/** The player's presence line: online (and the game played), away, or nothing when not known. */
@Composable
fun presenceText(player: SocialPlayer): String? = when (player.status) {
    // Available shows the game line only when presenceAppTitle is non-null and not blank. A title
    // of "  " falls through to the plain online text.
    Availability.Available -> player.presenceAppTitle?.takeIf { it.isNotBlank() }
        ?.let { stringResource(R.string.social_friends_screen_player_presence_game, it) }
        ?: stringResource(R.string.social_presence_online)
    // Away is shown with the offline string.
    Availability.Away -> stringResource(R.string.social_presence_offline)
    // NA returns null, and the caller then draws no presence line at all.
    Availability.NA -> null
}

/**
 * Draws one player: an initial badge, the handle, a presence line for friends only, and the action
 * buttons for the item's kind.
 */
@Composable
private fun PlayerRow(
    item: PlayerListItem,
    states: ImmutableMap<SocialAction, UiState<Unit>>?,
    handler: UiEventHandler,
) {
    val player = item.player
    // busy is true if any action for this player is Loading. It disables every button in the row
    // at once, so accept and decline cannot both be started. With null states, busy is false.
    val busy = states?.values?.any { it == UiState.Loading } == true
    // clickable comes before padding, so the padded edge also opens the player card. This works
    // because row clicks and button clicks send different events.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { handler.onUiEvent(SocialPlayerUiEvent.OnPlayerRowClick(player.id)) }
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(Modifier.size(40.dp).background(ColorToken.SurfaceMid.composeColor()), contentAlignment = Alignment.Center) {
            // The badge shows the handle's first character uppercased, for example "zed" gives
            // "Z". A null handle leaves the badge empty.
            HawkinsText(player.handle?.take(1).orEmpty().uppercase(), style = TypographyToken.TitleHeavy)
        }
        // weight(1f) lets the text column take the width the buttons do not use, and maxLines
        // keeps long handles on one line.
        Column(Modifier.weight(1f)) {
            HawkinsText(player.handle.orEmpty(), style = TypographyToken.BodyStandardHeavy, maxLines = 1)
            // Only MyFriendItem rows show presence, even though every item kind carries a status.
            if (item is PlayerListItem.MyFriendItem) {
                presenceText(player)?.let { HawkinsText(it, color = ColorToken.ForegroundDim, style = TypographyToken.BodySmall, maxLines = 1) }
            }
        }
        // This when is a statement, so each kind chooses its trailing content. MyFriendItem gets
        // none.
        when (item) {
            is PlayerListItem.InviteItem -> {
                // Accept and decline share the busy flag, so both stay disabled until every
                // pending action for this player leaves Loading.
                RowButton(R.string.social_accept_request_cta, HawkinsButtonType.Primary, !busy) {
                    handler.onUiEvent(SocialPlayerUiEvent.OnIncomingInviteAcceptClick(player.id))
                }
                RowButton(R.string.social_dismiss_request_cta, HawkinsButtonType.Secondary, !busy) {
                    handler.onUiEvent(SocialPlayerUiEvent.OnIncomingInviteDeclineClick(player.id))
                }
            }
            is PlayerListItem.SuggestedFriendItem ->
                if (player.socialRelationship == SocialRelationship.OUTGOING_INVITE) {
                    // When a request has already been sent, this text takes the button's place, so
                    // no second request can be sent from the row.
                    HawkinsText(stringResource(R.string.social_player_card_player_sent_request), color = ColorToken.ForegroundDim, style = TypographyToken.BodySmall)
                } else {
                    RowButton(R.string.social_player_card_send_friend_request_cta_button, HawkinsButtonType.Primary, !busy) {
                        handler.onUiEvent(SocialPlayerUiEvent.OnSendInviteClick(player.id))
                    }
                }
            is PlayerListItem.BlockedPlayerItem ->
                RowButton(R.string.social_unblock_player_cta, HawkinsButtonType.Secondary, !busy) {
                    // Unblocking is the only action a blocked row offers.
                    handler.onUiEvent(SocialPlayerUiEvent.OnUnblockPlayerClick(player.id))
                }
            is PlayerListItem.MyFriendItem -> Unit
        }
    }
}

@Composable
private fun RowButton(label: Int, type: HawkinsButtonType, enabled: Boolean, onClick: () -> Unit) {
    // The label comes in as a string resource id and is resolved here, so each caller passes only
    // R.string values.
    HawkinsButton(type = type, label = stringResource(label), onClick = onClick, size = HawkinsButtonSize.Small, enabled = enabled)
}
