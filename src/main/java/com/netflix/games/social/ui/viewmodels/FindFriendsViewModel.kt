/*
 * Runs find friends on the shared social list view model: a search by handle fills one section
 * with at most one player, and recommended players fill a second. The ids of the last found player
 * and of players invited here are kept in memory. On each load they are read again from the
 * repository, so those players stay listed after the server's suggestions change.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.screens.events.SearchUiEvent
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.games.social.ui.viewmodel.SocialListViewModel
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What find friends asks of its activity. */
sealed interface FindFriendsEvent {
    data object Finish : FindFriendsEvent
    data object Back : FindFriendsEvent
    data object Refresh : FindFriendsEvent
    data object Ignored : FindFriendsEvent
}

/**
 * Find friends (written from FindFriendsActivity and FindFriendsScreen): the player found by gamer
 * handle and the recommended players, each with its invitation button; a player invited here stays
 * listed with the invitation shown as sent.
 */
class FindFriendsViewModel(repo: SocialRepo, appView: AppView) : SocialListViewModel<FindFriendsEvent>(repo, appView) {
    override val backEvent = FindFriendsEvent.Back
    override val finishEvent = FindFriendsEvent.Finish
    override val refreshEvent = FindFriendsEvent.Refresh

    private val searchResult = MutableStateFlow<UiState<Unit>>(UiState.Idle)
    /**
     * The id from the last search, or null after a search that found no one, which empties the
     * search section on the next load.
     */
    private var found: String? = null
    /**
     * Ids invited from this screen, in the order sent, and only ever added to.
     */
    private val invited = linkedSetOf<String>()

    /** The last search by handle: idle, running, found, or failed (no such player). */
    val searchState = searchResult.asStateFlow()
    val resultSection get() = sections

    /**
     * An id whose read has no data is skipped, so three ids can give fewer players.
     */
    private suspend fun reRead(ids: Collection<String>): List<SocialPlayer> = ids.mapNotNull { repo.getPlayer(it).data }

    override suspend fun loadSections(): List<PlayerSection>? {
        // A failed suggestions load fails the whole load before any player is read again.
        val suggested = repo.loadSuggested().data?.filterNotNull() ?: return null
        // Leaves out invited players already suggested or found, so none shows twice. For example,
        // with invited {a, b}, suggested [a] and found b, sent is empty.
        val sent = reRead(invited.filter { id -> suggested.none { it.id == id } && id != found })
        return listOf(
            PlayerSection(SectionType.SEARCH, null, reRead(listOfNotNull(found)).map { PlayerListItem.SuggestedFriendItem(it) }.toPersistentList()),
            PlayerSection(SectionType.SUGGESTED, R.string.social_add_friends_screen_suggested_friends_section_header,
                (suggested + sent).map { PlayerListItem.SuggestedFriendItem(it) }.toPersistentList()),
        )
    }

    override fun onScreenEvent(event: UiEvent) {
        // Spaces around the handle are trimmed before searching.
        if (event is SearchUiEvent.OnSearchByHandleClick) search(event.handle.trim())
    }

    private fun search(handle: String) {
        searchResult.value = UiState.Loading
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.findPlayer(handle) }
            val player = result.data
            found = player?.id
            // With no player and no error, the failure is an Error built from -1 and the handle.
            searchResult.value = if (player != null) UiState.Success(Unit) else UiState.Fail(result.error ?: com.netflix.games.Error(-1, handle))
            // The reload rebuilds the search section from found even after a failed search,
            // clearing an earlier result.
            reload()
        }
    }

    fun collectMetrics(connected: Boolean) = refresh(connected)

    // An invitation sent from this screen keeps its player listed (as sent) on the next reads.
    override val uiEventHandler = com.netflix.mediaclient.ui.common.compose.UiEventHandler { event ->
        if (event is SocialPlayerUiEvent.OnSendInviteClick) invited += event.playerId
        // The id is recorded before the base handler runs the invite, so the reload after that
        // action already keeps the player listed.
        super.uiEventHandler.onUiEvent(event)
    }
}

class FindFriendsViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds this view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FindFriendsViewModel(repo, appView) as T
}
