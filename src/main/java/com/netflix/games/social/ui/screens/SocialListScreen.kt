package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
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
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTag
import kotlinx.collections.immutable.ImmutableMap

/** Find friends' list screen (written from FindFriendsScreen): its header content over the sections, and the player card. */
@Composable
fun SocialListScreen(
    title: String,
    isLoading: Boolean,
    showError: ShowError,
    sections: List<PlayerSection>,
    uiEventHandler: UiEventHandler,
    view: AppView,
    playerCard: PlayerCard?,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    modifier: Modifier = Modifier,
    tag: String = "",
    @Suppress("UNUSED_PARAMETER") isToolbarParallaxEnabled: Boolean = false,
    content: @Composable (BoxWithConstraintsScope) -> Unit,
) {
    SocialPlayerList(
        title = title,
        isLoading = isLoading,
        showError = showError,
        sections = sections,
        actionStates = actionStates,
        handler = uiEventHandler,
        modifier = modifier.withTag(tag),
        listHeader = { BoxWithConstraints { content(this) } },
    )
    PlayerCardSheet(playerCard, uiEventHandler, view)
}
