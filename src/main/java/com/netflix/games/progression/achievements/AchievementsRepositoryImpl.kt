package com.netflix.games.progression.achievements

import com.netflix.games.network.NetworkStatus
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager as AchievementDao
import com.netflix.games.progression.achievements.network.AchievementApi
import com.netflix.games.progression.achievements.unlock.AchievementFetcher
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import java.util.UUID

/**
 * The player's achievements for AchievementsService (written from its calls: no class of the tree
 * implements AchievementsRepository), through the achievement database: each call first sends the
 * profile's unlocks that await the server (AchievementUnlocker.syncPendingUnlocks); a list stores
 * the game's achievements that the server gives (AchievementFetcher) and reads them back from the
 * database; an unlock is AchievementUnlocker's.
 */
internal class AchievementsRepositoryImpl(
    private val userAgent: UserAgent,
    private val clientContext: GameAppContext,
    private val achievementDao: AchievementDao,
    private val networkMonitor: NetworkStatus,
) : AchievementsRepository {

    private class Result(override val status: ResultStatus, override val achievements: List<Achievement>?) : AchievementsResult

    private val achievementApi = AchievementApi(userAgent)

    override suspend fun getAchievementsLocal(): AchievementsResult {
        val profileGuid = userAgent.getCurrentProfileGuid() ?: return Result(ResultStatus.ERROR_NO_PROFILE, null)
        if (networkMonitor.isOnline()) AchievementUnlocker.syncPendingUnlocks(profileGuid, achievementDao, achievementApi)
        val status = AchievementFetcher(achievementDao, achievementApi, profileGuid, networkMonitor).fetch(null).status
        val entries = achievementDao.loadEntries(profileGuid)
        // Without the server, what the database holds is the list; with nothing stored, the
        // fetch's failure is the answer.
        if (status != ResultStatus.SUCCESS && entries.isEmpty()) return Result(status, null)
        return Result(ResultStatus.SUCCESS, entries.map { Achievement(it.name, AchievementState.isLocked(it.state)) })
    }

    // The panel is shown only to a selected profile.
    override suspend fun showAchievementsUI() {
        if (userAgent.getCurrentProfileGuid() == null) return
        clientContext.getSdkUiApi().completeShowAchievementsPanelFlow()
    }

    override suspend fun unlockAchievementNow(achievementId: String): UnlockResult {
        val profileGuid = userAgent.getCurrentProfileGuid()
        if (profileGuid != null && networkMonitor.isOnline()) {
            AchievementUnlocker.syncPendingUnlocks(profileGuid, achievementDao, achievementApi)
        }
        return AchievementUnlocker(profileGuid, achievementDao, achievementApi, networkMonitor)
            .unlock(achievementId, UUID.randomUUID().toString())
    }
}
