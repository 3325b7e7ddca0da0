/*
 * Keeps achievement data in step between a remote source and the store behind AchievementsApi, and
 * exposes it as one-shot results and as flows. syncAchievements is the single write path: when
 * SyncPolicy allows, it pulls entries from AchievementsSource and saves them through the API.
 * refreshAchievements runs that sync, then reads the stored entries back. The two flow methods
 * start the same sync in the background and return the store's flows right away, so later saves
 * reach collectors as new emissions.
 */
package com.netflix.games.progression.achievements.refresh

import com.netflix.games.sync.SyncPolicy
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.RefreshStatus
import com.netflix.games.progression.achievements.remote.AchievementsSource
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStates
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsApi
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsQuery
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.StringTable4

/**
 * Helper component for refreshing achievements.
 *
 * @property achievementsApi The API used for retrieving achievement entries.
 */
class AchievementsRefresher(
    private val achievementsApi: AchievementsApi,
    private val source: AchievementsSource,
    private val profileId: String?,
    private val metrics: SyncPolicy
) {

    /**
     * Outcome of one sync pass: the source's status plus the trace id it returned.
     */
    data class RefreshAchievementsResult(
        val status: RefreshStatus,
        val traceId: String? = null
    )

    /**
     * Takes only the first emission of the pending-count flow, so this is a one-time snapshot;
     * true when at least one item is pending.
     */
    private suspend fun hasPendingSync(profileId: String): Boolean {
        return achievementsApi.pendingCount(profileId).first() > 0
    }

    /**
     * Syncs achievements with the back end and returns the locally stored achievements.
     */
    suspend fun refreshAchievements(traceId: String?): AchievementsResult {
        val result = mutableListOf<Achievement>()
        // A null profile stops here with MISSING_PROFILE, before any sync or read.
        val profileId = profileId
            ?: return AchievementsResult.Failure(status = RefreshStatus.MISSING_PROFILE)

        // Goes on if the policy allows a sync or pending work exists; for example, canSync false
        // with 0 pending returns NOTHING_PENDING.
        if (!metrics.canSync() && !hasPendingSync(profileId)) {
            return AchievementsResult.Failure(RefreshStatus.NOTHING_PENDING)
        }
        // Syncing before the read lets newly saved entries appear in the list. If the policy
        // blocks syncing but items are pending, this returns NOTHING_PENDING and only stored
        // entries are read.
        val syncResult = syncAchievements(traceId)
        achievementsApi.fetchEntries(profileId).forEach {
            result.add(
                Achievement(
                    resources = it.resources,
                    state = AchievementStates.toRecord(it.rawState)
                )
            )
        }
        achievementsApi.refresh(profileId)
        // Pending is checked again after refresh. A failed sync still yields Success when work
        // remains pending, for example a failure with 3 pending.
        return if (syncResult.status != RefreshStatus.SUCCESS && !hasPendingSync(profileId)) {
            AchievementsResult.Failure(status = syncResult.status, traceId = syncResult.traceId)
        } else {
            AchievementsResult.Success(achievements = result, traceId = syncResult.traceId)
        }
    }

    suspend fun syncAchievements(traceId: String? = null): RefreshAchievementsResult {
        // The policy is checked before the profile, so a null profile with syncing disallowed
        // reports NOTHING_PENDING rather than MISSING_PROFILE.
        if (!metrics.canSync()) {
            return RefreshAchievementsResult(status = RefreshStatus.NOTHING_PENDING)
        }
        Log.d("nf_achievements_operationGet", StringTable4.`_۴ۙہ۰ۚۅۓ`(6345))

        val profileId = profileId
            ?: return RefreshAchievementsResult(status = RefreshStatus.MISSING_PROFILE)
        val result = source.sync(profileId = profileId, traceId = traceId)

        if (result.status == RefreshStatus.SUCCESS) {
            // Entries are saved only on SUCCESS; a SUCCESS with null entries saves nothing but
            // still reports SUCCESS.
            result.entries?.let { achievementsApi.saveEntries(it) }
        }
        return RefreshAchievementsResult(status = result.status, traceId = result.traceId)
    }

    /**
     * Returns a [Flow] of [AchievementCount], containing the unlocked and pending achievement counts.
     *
     * @see [AchievementsApi.unlockedCount]
     */
    fun achievementCounts(): Flow<AchievementCount> {
        val profileId = this.profileId
        return if (profileId != null) {
            // Starts the sync on a new IO scope without waiting; the combined flow below emits
            // current counts and picks up any saved changes later.
            CoroutineScope(Dispatchers.IO).launch { syncAchievements(null) }
            // combine emits a new count whenever either flow produces a value, pairing it with
            // the latest value of the other.
            achievementsApi.unlockedCount(profileId).combine(achievementsApi.pendingCount(profileId)) { unlocked: Int, pending: Int ->
                AchievementCount(
                    unlocked = unlocked,
                    pending = pending
                )
            }
        } else {
            // Without a profile, emits zeros once and starts no sync.
            flowOf(AchievementCount(unlocked = 0, pending = 0))
        }
    }

    /**
     * Returns a [Flow] containing list of [AchievementEntry] matching the [query].
     *
     * @param query The [AchievementsQuery] used for filtering achievements.
     *
     * @return A [Flow] containing a list of [AchievementEntry].
     */
    fun achievements(query: AchievementsQuery): Flow<List<AchievementEntry>> {
        val profileId = this.profileId
        return if (profileId != null) {
            // Same background sync as in achievementCounts; the entries flow does not wait for it.
            CoroutineScope(Dispatchers.IO).launch { syncAchievements(null) }
            achievementsApi.entries(profileId, query)
        } else {
            // Without a profile, emits a single empty list.
            flowOf(listOf())
        }
    }
}
