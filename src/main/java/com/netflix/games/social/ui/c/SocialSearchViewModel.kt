/*
 * Backs a social search screen by exposing a sorted section of suggested users and turning
 * handle-search submissions into a SearchState status. UI events arrive through uiEventHandler:
 * SearchEvent.Submit starts a search, and every other event goes to the base class handler. Each
 * search runs in its own coroutine stored in searchJob, and starting a new one cancels the
 * previous one. reload refreshes the repository on the IO dispatcher and reports success when no
 * error comes back.
 */
package com.netflix.games.social.ui.c

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.Error
import com.netflix.games.social.c.DefaultSocialTracker
import com.netflix.games.social.c.SocialTracker
import com.netflix.games.social.ui.SearchState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.c.b.SearchEvent
import com.netflix.games.social.ui.components.c.FriendSection
import com.netflix.games.social.ui.components.c.SectionType
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.games.social.ui.models.SuggestedUser
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal open class SocialSearchViewModel(
    private val repo: SocialRepo,
    view: AppView,
    metric: SocialTracker = DefaultSocialTracker(),
) : BaseSocialViewModel(repo, view, metric) {

    // Shared while subscribed, kept alive for 5 seconds after the last subscriber leaves
    private val suggestions: Flow<List<SuggestedUser>> =
        repo.suggestions()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
            .filterNotNull()

    /**
     * Each list the suggestions flow emits is sorted with suggestedUserOrder and wrapped, one item
     * per user, in a new Suggested section.
     */
    val suggestedSection: Flow<FriendSection> =
        suggestions
            .map { suggestions -> suggestions.sortedWith(suggestedUserOrder()) }
            .map {
                FriendSection(
                    SectionType.Suggested,
                    R.string.social_add_friends_screen_suggested_friends_section_header,
                    true,
                    it.map { user -> FriendListItem.SuggestedUserItem(user) }.toImmutableList(),
                )
            }

    /**
     * Starts as Idle, and only search writes to it.
     */
    private val statusFlow = MutableStateFlow<SearchState<Unit>>(SearchState.Idle)
    val status: StateFlow<SearchState<Unit>>
        get() = statusFlow.asStateFlow()

    companion object {

    }

    /**
     * Only SearchEvent.Submit is handled here; any other event falls through to the base class
     * handler.
     */
    override val uiEventHandler: UiEventHandler = UiEventHandler { event ->
        when (event) {
            is SearchEvent -> when (event) {
                is SearchEvent.Submit -> search(event.handle)
            }
            else -> super.uiEventHandler.onUiEvent(event)
        }
    }

    /**
     * Holds the latest search coroutine. The catch block compares it by identity with the running
     * job.
     */
    var searchJob: Job? = null

    protected fun search(handle: String) {

        // Cancel any running search so only the latest submission drives statusFlow; the cancelled
        // job's catch block resets the status to Idle unless a newer search has replaced it.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            try {
                // Feedback immediately
                statusFlow.emit(SearchState.Loading)
                // With no current profile, validHandle is null and the case-insensitive check
                // below is false, so the search goes ahead. For example, "Alice#1" against
                // "alice#1" is rejected as the player's own handle.
                val validHandle = repo.currentProfile()?.fullHandle
                if (handle.equals(validHandle, true)) {
                    statusFlow.emit(SearchState.Failed(
                        Error(
                            StatusCode.SEARCH_INCORRECT_INPUT.value,
                            "Player can't search for their own handle"
                        )
                    ))
                    return@launch
                }
                val result = repo.searchHandle(handle)
                val foundHandle = result.data?.handle
                // A found handle clears Loading before the profile opens. The error check below
                // still runs, so a result carrying both data and an error takes both paths.
                if (foundHandle != null) {
                    statusFlow.emit(SearchState.Idle)
                    openProfile(foundHandle)
                }
                val error = result.error ?: return@launch
                // An invalid handle is shown inline as Failed; any other error resets the status
                // and goes to the generic error display instead.
                if (error.code == StatusCode.INVALID_FULL_HANDLE.value) {
                    statusFlow.emit(SearchState.Failed(Error(error.code, error.message)))
                } else {
                    statusFlow.emit(SearchState.Idle)
                    showError(ShowError(true, error.code))
                }
            } catch (e: CancellationException) {
                // coroutineContext[Job] is this launched coroutine's own Job, so the check passes
                // only while searchJob still refers to it. One case is cancellation of
                // viewModelScope itself.
                if (searchJob === coroutineContext[Job]) statusFlow.emit(SearchState.Idle)
            }
        }
    }

    /**
     * Returns true only when the refresh result carries no error.
     */
    override suspend fun reload(): Boolean {
        return withContext(Dispatchers.IO) {
            repo.refresh().error == null
        }
    }
}
