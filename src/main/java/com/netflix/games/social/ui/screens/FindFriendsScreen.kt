/*
 * Builds the find-friends screen by collecting each of FindFriendsViewModel's state flows and
 * passing their current values to the shared BaseSocialListScreen. The view model's playerSheet,
 * blockSheet and reportSheet flows fill the three sheet slots. actionStates supplies per-item
 * loading states, and resultSection supplies the list sections. A FindFriendsHeader search bar is
 * drawn above the list and stays visible while loading. It shares the screen's uiEventHandler, so
 * search input reaches the same view model that feeds the list.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.findfriends.FindFriendsHeader
import com.netflix.games.social.ui.screen.BaseSocialListScreen as SocialListScreen
import com.netflix.games.social.ui.components.list.PlayerSection as FriendsSection
import com.netflix.games.social.ui.components.list.SectionType as FriendsSectionType
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.FindFriendsViewModel
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.persistentListOf

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

// Suggested friends section holding a single profile.
private val defaultMetrics = listOf(
    FriendsSection(
        FriendsSectionType.SUGGESTED,
        R.string.social_add_friends_screen_suggested_friends_section_header,
        items = persistentListOf(
            PlayerListItem.SuggestedFriendItem(
                SocialPlayer(
                    _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(987),
                    u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(30),
                    _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(4207),
                    Availability.NA,
                    emptyList(),
                    SocialRelationship.NONE
                )
            )
        )
    )
)

@Composable
fun FindFriendsScreen(viewModel: FindFriendsViewModel, modifier: Modifier = Modifier) {
    // The event handlers and the app view are read straight from the view model and handed to the
    // list screen as they are. The header lambda captures the same uiEventHandler.
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val view = viewModel.appView
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new value recomposes this screen.
    val isLoadingState = viewModel.isLoading.collectAsStateWithLifecycle()
    val showErrorState = viewModel.showError.collectAsStateWithLifecycle()
    val isOnlineState = viewModel.isOnline.collectAsStateWithLifecycle()
    val showOfflineScreenState = viewModel.showOfflineScreen.collectAsStateWithLifecycle()
    // uiState, onlineFriendsState and sentInvitesState hold the playerSheet, blockSheet and
    // reportSheet values, in that order.
    val uiState = viewModel.playerSheet.collectAsStateWithLifecycle()
    val onlineFriendsState = viewModel.blockSheet.collectAsStateWithLifecycle()
    val sentInvitesState = viewModel.reportSheet.collectAsStateWithLifecycle()
    val friendLoadingStatesState = viewModel.actionStates.collectAsStateWithLifecycle()
    // resultSection needs an explicit initial value, so it starts as null and the list shows no
    // sections until the flow first emits.
    val resultSectionState = viewModel.resultSection.collectAsStateWithLifecycle(initialValue = null)
    // Because searchState is a delegated property, its value is read inside the header lambda.
    val searchState by viewModel.searchState.collectAsStateWithLifecycle()
    val resultSection = resultSectionState.value
    // The search result and the suggestions, or nothing while they are null.
    val sections = resultSection ?: persistentListOf()
    val title = stringResource(R.string.social_add_friends_screen_title)
    val isLoading = isLoadingState.value
    val showError = showErrorState.value
    // The arguments are positional up to the test tag. Their order must match
    // BaseSocialListScreen's parameters, so swapping two of them, such as the three sheet states,
    // would pass one value into another's slot without any compile error.
    SocialListScreen(
        title,
        isLoading,
        isOnlineState.value,
        showError,
        showOfflineScreenState.value,
        sections,
        uiEventHandler,
        clEventHandler,
        view,
        uiState.value,
        onlineFriendsState.value,
        sentInvitesState.value,
        friendLoadingStatesState.value,
        modifier,
        "test_tag_add_friends_screen",
        showHeaderWhileLoading = true,
        dynamicListHeader = {
            val isTablet = overWidthThreshold()
            FindFriendsHeader(uiEventHandler, searchState, Modifier.padding(vertical = if (isTablet) 10.dp else 20.dp).fillMaxWidth())
        }
    )
}
