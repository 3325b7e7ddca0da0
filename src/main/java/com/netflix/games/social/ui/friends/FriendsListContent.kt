/*
 * Lays out the friends list screen as a column: the shared social list screen sits above a footer,
 * and the caller's top bar action is drawn over the list's header at its top end. Every list
 * input, sheet state and handler passes straight to BaseSocialListScreen, with the header's own
 * actions turned off so the caller's action takes their place.
 */
package com.netflix.games.social.ui.friends

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.LIST_HEADER_HEIGHT
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screen.BaseSocialListScreen
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/**
 * The friends list's content (written from FriendsListScreen): the base list screen with its
 * sections and the player's sheets, the screen's action in the header's place for actions, and its
 * footer under the list.
 */
@Composable
fun FriendsListContent(
    title: String,
    isLoading: Boolean,
    isOnline: Boolean,
    showError: ShowError,
    showOfflineScreen: Boolean,
    friends: List<PlayerSection>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    playerSheet: UiState<SocialPlayer>,
    blockSheet: Pair<AppView, UiState<SocialPlayer>>,
    reportSheet: Pair<AppView, UiState<SocialPlayer>>,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    modifier: Modifier = Modifier,
    testTag: String = "",
    footer: @Composable BoxWithConstraintsScope.() -> Unit,
    topBarAction: @Composable BoxScope.(Modifier) -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height the footer leaves, so a long list can't push
        // the footer off screen.
        Box(Modifier.weight(1f)) {
            // showHeaderActions = false stops the base screen from drawing header actions, since
            // topBarAction below stands in for them.
            BaseSocialListScreen(
                title, isLoading, isOnline, showError, showOfflineScreen, friends, uiEventHandler, clEventHandler, appView,
                playerSheet, blockSheet, reportSheet, actionStates, tag = testTag, showHeaderActions = false,
            )
            // Drawn after the list, so it sits on top of it, and its height matches
            // LIST_HEADER_HEIGHT so the action lines up with the header row.
            Box(Modifier.align(Alignment.TopEnd).height(LIST_HEADER_HEIGHT)) { topBarAction(Modifier) }
        }
        // BoxWithConstraints lets the footer read the width left after 12 dp of padding on each
        // side.
        BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) { footer() }
    }
}
