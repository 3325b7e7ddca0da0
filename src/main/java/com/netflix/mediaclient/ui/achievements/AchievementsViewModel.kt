/*
 * Collects the repository's achievements as a flow and re-derives all four LiveData from the
 * sorted list on each emission, each one tagged with the current offline flag. handleNetworkChange
 * re-publishes the last list with the new flag. Called before any fetch, it publishes empty lists
 * and a count built from 0 and 0. Only one collection runs at a time. LiveData writes use value,
 * so they run on the main thread; viewModelScope's default dispatcher provides that.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One list of the panel: its achievements (sorted) and whether the device is offline. */
data class AchievementsState(val achievements: List<Achievement>, val offline: Boolean)

/**
 * The achievements panel's data (written from its caller, `AchievementsFragment`): the player's
 * achievements from the panel's repository, all of them and split into unlocked and locked, with
 * the unlocked count; [Event.Loading] until the first list arrives, then [Event.Loaded].
 */
class AchievementsViewModel(private val repo: AchievementsRepo) : ViewModel() {
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    /**
     * Each event is delivered once, so a screen recreated later does not replay Loading or Loaded.
     */
    val navigateTo = SingleLiveEvent<Event>()

    private val allLiveData = MutableLiveData<AchievementsState>()
    private val unlockedLiveData = MutableLiveData<AchievementsState>()
    private val lockedLiveData = MutableLiveData<AchievementsState>()
    private val countLiveData = MutableLiveData<AchievementCount>()
    val allAchievements: LiveData<AchievementsState> get() = allLiveData
    val unlockedAchievements: LiveData<AchievementsState> get() = unlockedLiveData
    val lockedAchievements: LiveData<AchievementsState> get() = lockedLiveData
    val achievementCount: LiveData<AchievementCount> get() = countLiveData

    private var achievements: List<Achievement> = emptyList()
    private var offline = false
    private var fetch: Job? = null

    fun fetchAchievements() {
        // Sent before the old job is cancelled, so a refetch shows loading again even while an
        // earlier fetch is still collecting.
        navigateTo.value = Event.Loading
        // Without the cancel, two collectors could interleave writes to achievements.
        fetch?.cancel()
        fetch = viewModelScope.launch {
            repo.achievements(AchievementFilter()).collect {
                // sorted() uses Achievement's own ordering; both sublists keep it because
                // partition preserves order.
                achievements = it.sorted()
                post()
                // Sent after every emission, not only the first.
                navigateTo.value = Event.Loaded
            }
        }
    }

    fun handleNetworkChange(offline: Boolean) {
        // Kept so that later emissions of the fetch carry the same flag.
        this.offline = offline
        post()
    }

    private fun post() {
        allLiveData.value = AchievementsState(achievements, offline)
        // For example, five achievements with two unlocked give sublists of two and three and a
        // count built from 2 and 5.
        val (unlocked, locked) = achievements.partition { it.status is AchievementStatus.Unlocked }
        unlockedLiveData.value = AchievementsState(unlocked, offline)
        lockedLiveData.value = AchievementsState(locked, offline)
        countLiveData.value = AchievementCount(unlocked.size, achievements.size)
    }
}

/**
 * Ignores modelClass and always builds AchievementsViewModel, so it serves only requests for that
 * class.
 */
class AchievementsViewModelFactory(private val repo: AchievementsRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AchievementsViewModel(repo) as T
}
