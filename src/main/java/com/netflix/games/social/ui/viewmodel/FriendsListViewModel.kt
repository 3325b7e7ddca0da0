/*
 * Builds the friends screen's two sections, received requests then friends, on the shared social
 * list view model. It also turns the add-friends click into a FindFriends event for the activity.
 * Both lists are fetched in order, and if either has no data the whole load fails.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.viewmodel.friends.FriendsUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.map

/** What the friends list asks of its activity. */
sealed interface FriendsListEvent {
    data object Finish : FriendsListEvent
    data object Back : FriendsListEvent
    data object Refresh : FriendsListEvent
    data object FindFriends : FriendsListEvent
}

/**
 * The friends list (written from FriendsListActivity and FriendsListScreen): the friend requests
 * received, to accept or decline, and the friends with their presence.
 */
class FriendsListViewModel(repo: SocialRepo, appView: AppView) : SocialListViewModel<FriendsListEvent>(repo, appView) {
    override val backEvent = FriendsListEvent.Back
    override val finishEvent = FriendsListEvent.Finish
    override val refreshEvent = FriendsListEvent.Refresh

    /**
     * Both sections as one list, empty rather than null before the first load.
     */
    val friends = sections.map { it.orEmpty().toPersistentList() }

    override suspend fun loadSections(): List<PlayerSection>? {
        // Invites load first, and a null result returns here, so friends aren't fetched and the
        // previous sections stay.
        val invites = repo.loadInvites().data ?: return null
        val friends = repo.loadFriends().data ?: return null
        // Friends are sorted by lowercased handle, so "bob" sorts beside "Bob", and null handles
        // come first.
        return listOf(
            PlayerSection(SectionType.REQUESTS, R.string.social_friends_screen_friend_requests_section_header,
                invites.filterNotNull().map { PlayerListItem.InviteItem(it) }.toPersistentList()),
            PlayerSection(SectionType.FRIENDS, R.string.social_friends_screen_my_friends_section_header,
                friends.filterNotNull().sortedBy { it.handle?.lowercase() }.map { PlayerListItem.MyFriendItem(it) }.toPersistentList()),
        )
    }

    override fun onScreenEvent(event: UiEvent) {
        // Only AddFriendsClicked is handled here, and any other screen event is dropped.
        if (event == FriendsUiEvent.AddFriendsClicked) snapshot.postValue(FriendsListEvent.FindFriends)
    }

    /** Loads on the first start while connected, and reads the lists again on each later one. */
    fun setMetricsCollector(connected: Boolean) = refresh(connected)
}

class FriendsListViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds this view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FriendsListViewModel(repo, appView) as T
}
