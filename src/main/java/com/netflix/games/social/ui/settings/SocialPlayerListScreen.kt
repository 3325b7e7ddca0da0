package com.netflix.games.social.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.list.PlayerCardSheet
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.components.list.SocialPlayerList
import com.netflix.games.social.ui.viewmodel.PlayerCard
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/** The blocked players' list screen (written from BlockedPlayersScreen): a subtitle, the blocks or the empty message, and the player card. */
@Composable
fun SocialPlayerListScreen(
    title: String,
    isLoading: Boolean,
    error: ShowError,
    sections: List<PlayerSection>,
    eventHandler: UiEventHandler,
    appView: AppView,
    playerCard: PlayerCard?,
    actionMap: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    modifier: Modifier = Modifier,
    emptyStateContent: String? = null,
    headerContent: String? = null,
) {
    SocialPlayerList(
        title = title,
        isLoading = isLoading,
        showError = error,
        sections = sections,
        actionStates = actionMap,
        handler = eventHandler,
        modifier = modifier,
        emptyText = emptyStateContent,
        listHeader = headerContent?.let { { HawkinsText(it, color = ColorToken.ForegroundDim) } },
    )
    PlayerCardSheet(playerCard, eventHandler, appView)
}
