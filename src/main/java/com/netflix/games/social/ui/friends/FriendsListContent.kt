package com.netflix.games.social.ui.friends

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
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
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTag
import kotlinx.collections.immutable.ImmutableMap

/** The friends list's content (written from FriendsListScreen): its sections, footer and the player card over them. */
@Composable
fun FriendsListContent(
    title: String,
    isLoading: Boolean,
    showError: ShowError,
    friends: List<PlayerSection>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    playerCard: PlayerCard?,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    modifier: Modifier = Modifier,
    testTag: String = "",
    footer: @Composable BoxWithConstraintsScope.() -> Unit,
    topBarAction: @Composable BoxScope.(Modifier) -> Unit,
) {
    SocialPlayerList(
        title = title,
        isLoading = isLoading,
        showError = showError,
        sections = friends,
        actionStates = actionStates,
        handler = uiEventHandler,
        modifier = modifier.withTag(testTag),
        footer = footer,
        topBarAction = topBarAction,
    )
    PlayerCardSheet(playerCard, uiEventHandler, appView)
}
