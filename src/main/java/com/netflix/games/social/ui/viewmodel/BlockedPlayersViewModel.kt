/*
 * Shows the blocked players in one section, each to unblock, on the shared social list view model,
 * and builds the view model for its activity.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.models.PlayerListItem
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.map

/** What the blocked players list asks of its activity. */
sealed interface BlockedPlayersEvent {
    data object Idle : BlockedPlayersEvent
    data object Loading : BlockedPlayersEvent
    data object NavigateBack : BlockedPlayersEvent
    data object Refresh : BlockedPlayersEvent
}

/** The blocked players (written from BlockedPlayersActivity and BlockedPlayersScreen), each to unblock. */
class BlockedPlayersViewModel(repo: SocialRepo, appView: AppView) : SocialListViewModel<BlockedPlayersEvent>(repo, appView) {
    /**
     * Back and back-to-game both post NavigateBack, so the activity handles them alike.
     */
    override val backEvent = BlockedPlayersEvent.NavigateBack
    override val finishEvent = BlockedPlayersEvent.NavigateBack
    override val refreshEvent = BlockedPlayersEvent.Refresh

    /**
     * The single blocked section, or null until the first load succeeds.
     */
    val blockedPlayersSection = sections.map { it?.firstOrNull() }

    override suspend fun loadSections(): List<PlayerSection>? {
        // A load with no data returns null, so loadData reports failure and the shown sections
        // stay as they were.
        val blocked = repo.loadBlocked().data ?: return null
        // Null entries are dropped, so three entries with one null give two rows.
        return listOf(PlayerSection(SectionType.BLOCKED, null,
            blocked.filterNotNull().map { PlayerListItem.BlockedPlayerItem(it) }.toPersistentList()))
    }
}

class BlockedPlayersViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds this view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BlockedPlayersViewModel(repo, appView) as T
}
