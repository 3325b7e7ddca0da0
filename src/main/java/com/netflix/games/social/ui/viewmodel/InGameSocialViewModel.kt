package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.models.PlayerListItem
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * The in-game social panel over the game (written from its activity, `setIsValid`): it reads the
 * player's lists, then opens the player card, or its report or block sheet, for one player; a
 * confirmed report or block, or a dismissal, ends the panel.
 */
class InGameSocialViewModel(repo: SocialRepo, appView: AppView) : SocialListViewModel<Unit>(repo, appView) {
    override val backEvent = Unit
    override val finishEvent = Unit
    override val refreshEvent = Unit
    override val closeOnConfirm = true

    override suspend fun loadSections(): List<PlayerSection> = listOf(
        PlayerSection(SectionType.FRIENDS, items = repo.loadFriends().data.orEmpty().filterNotNull().map { PlayerListItem.MyFriendItem(it) }.toPersistentList()),
        PlayerSection(SectionType.REQUESTS, items = repo.loadInvites().data.orEmpty().filterNotNull().map { PlayerListItem.InviteItem(it) }.toPersistentList()),
        PlayerSection(SectionType.BLOCKED, items = repo.loadBlocked().data.orEmpty().filterNotNull().map { PlayerListItem.BlockedPlayerItem(it) }.toPersistentList()),
    )

    /** Opens [sheet] for the player once the lists are read. */
    fun open(playerId: String, sheet: CardSheet) {
        viewModelScope.launch {
            loadData()
            openCard(playerId, sheet)
        }
    }
}

class InGameSocialViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = InGameSocialViewModel(repo, appView) as T
}
