/*
 * Turns the achievements the repo reports into an SDK popup and records what becomes of it.
 * fetchNotifications loads them off the main thread, stores them in pending under the caller's key
 * and builds the view. save, dismiss and register look up that same key, so they act only after a
 * fetch for it. observeChanges tells the caller when the repo holds a new non-empty list.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.achievements.notification.api.AchievementEvents as AchievementNotificationListener
import com.netflix.nfgsdk.internal.progression.achievements.ui.popup.AchievementNotificationView
import com.netflix.nfgsdk.internal.sdknotification.repository.NotificationRepository as NotificationProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import unnamed.StringTable2

class AchievementNotifier(
    private val repo: AchievementsRepo,
    private val listener: AchievementNotificationListener
) : NotificationProvider {

    /**
     * Holds the batch built for each key. Only save removes an entry (the notification manager
     * calls dismiss while the popup shows, and save once it was shown); dismiss and register just
     * read it.
     */
    private val pending = mutableMapOf<String, List<Achievement>>()

    override suspend fun fetchNotifications(context: Context, key: String): NotificationsView? {
        val newAchievements = withContext(Dispatchers.IO) {
            repo.getAchievements()
        }

        // With nothing new there is no popup and no pending entry, so later calls for this key do
        // nothing.
        if (newAchievements.isEmpty()) return null

        // Replaces any earlier batch under the same key.
        pending[key] = newAchievements
        return AchievementNotificationView(context).apply {
            // One achievement sets body to its title plus the single title string; two or more set
            // only body, to the batched string.
            if (newAchievements.size == 1) {
                body = newAchievements[0].localizedTitle
                title =
                    context.resources.getString(R.string.achievement_notification_single_title)
            } else {
                body =
                    context.resources.getString(R.string.achievement_notification_batched_title)
            }
        }
    }

    override suspend fun save(key: String) {
        // Removing first makes a repeated save for the key find null and skip logging and
        // updating.
        val list = pending.remove(key)
        if (!list.isNullOrEmpty()) {
            listener.logShown(list)
            withContext(Dispatchers.IO) {
                repo.updateAchievements(list.map { it.achievementId })
            }
        }
    }

    override suspend fun dismiss(key: String) {
        val list = pending[key]
        if (list != null) {
            withContext(Dispatchers.IO) {
                // A dismissed batch also marks every achievement that is still new as notified
                if (list.size > 1) {
                    // Reloads instead of using list, so ids that became new after the fetch are
                    // included; a one-item batch updates nothing here.
                    val latestAchievements = repo.getAchievements()
                    if (latestAchievements.isNotEmpty()) {
                        repo.updateAchievements(latestAchievements.map { it.achievementId })
                    }
                }
            }
        }
    }

    override fun observeChanges(): Flow<Unit> {
        // Empty lists and repeats of the last list emit nothing; map drops the content, leaving
        // only the signal.
        return repo.achievements()
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .map { }
    }

    override fun register(context: Context, key: String) {
        // The entry stays, so save can still run for this key afterwards.
        val list = pending[key]
        if (list != null) {
            val achievementIds = list.map { it.achievementId }
            AchievementsActivity.startAchievementsActivity(
                context,
                achievementIds,
                sessionKey = NetflixActivitySessionKeyGenerator.generate(StringTable2.lookup(5559))
            )
            listener.logSelected(list)
        }
    }
}
