/*
 * Shows an achievement notification popup over a weakly held activity and ties its callbacks to
 * analytics and navigation. show creates the popup and starts a repo update on the IO dispatcher.
 * It then displays the popup and waits for the update before possibly calling onGrouped. popup and
 * activityRef are set during show and cleared both by its finally block and by dismiss, so taps
 * only act while a show call is running.
 */
package com.netflix.nfgsdk.internal.achievements.notification.impl

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.LocalizedContext
import com.netflix.nfgsdk.internal.achievements.notification.api.AchievementEvents
import com.netflix.nfgsdk.internal.achievements.notification.api.NotificationPresenter
import com.netflix.nfgsdk.internal.achievements.notification.impl.popup.NotificationPopup
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

internal class AchievementNotificationPresenter(
    private val eventLogger: AchievementEvents
) : NotificationPresenter {
    private var popup: NotificationPopup? = null
    private var activityRef: WeakReference<Activity>? = null
    private val onTap: (List<Achievement>) -> Unit = { token ->
        handleTap(token)
    }

    private val onShown: (List<Achievement>) ->
    Unit =
        { token -> handleShown(token) }

    override suspend fun show(
        weakActivity: WeakReference<Activity>,
        achievements: List<Achievement>,
        onGrouped: suspend () -> Unit
    ) {
        // An empty list returns before touching any state, so no popup is made and onGrouped is
        // not called.
        if (achievements.isEmpty()) {
            return
        }

        activityRef = weakActivity
        try {
        // If the activity is already gone, nothing is shown and onGrouped is skipped, but finally
        // still clears state.
        weakActivity.get()?.let { activity ->
            val metric = LocalizedContext.create(activity)
            NotificationPopup(metric).also {
                popup = it
            }.run {
                // Updates the repo with the shown achievements after a short delay, while the popup is displayed.
                val repoSyncDeferred = CoroutineScope(coroutineContext + Dispatchers.IO).async {
                    delay(300L)
                    AchievementsRepoHolder.repo().updateAchievements(achievements.map { it.displayName() })
                }
                show(
                    activity = activity,
                    payload = achievements,
                    onTap = onTap,
                    onShown = onShown
                )
                // await rethrows any repo update failure, which skips onGrouped and goes straight
                // to the finally block.
                repoSyncDeferred.await()
                // onGrouped runs only for two or more achievements: a list of three triggers it,
                // and a single one does not.
                if (achievements.size > 1) {
                    onGrouped()
                }
            }
        }
        } finally {
        popup?.dismiss()
        popup = null
        activityRef = null
        }
    }

    override fun dismiss() {
        popup?.dismiss()
        popup = null
        activityRef = null
    }

    /**
     * Taps are ignored once activityRef is cleared; otherwise the tap is logged and the
     * achievements screen opens with their display names.
     */
    private fun handleTap(token: List<Achievement>) {
        activityRef?.get()?.let { activity ->
            val achievementMetadata = token.map { it.displayName() }
            eventLogger.logSelected(token)
            AchievementsActivity.startAchievementsActivity(
                activity,
                achievementMetadata,
                sessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
            )
        }
    }

    private fun handleShown(token: List<Achievement>) {
        eventLogger.logShown(token)
    }

    companion object
}
