/*
 * Turns lists of achievements into analytics events for the unlocked-achievement notification.
 * Each AchievementEvents callback maps the list to its IDs and a metadata record, then passes them
 * to Logger.logEvent. Every event is tagged with the notification view and the source given at
 * construction. Shown and selected events carry the same payload, and the selected one also adds a
 * select command.
 */
package com.netflix.nfgsdk.internal.achievements.notification.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.internal.achievements.notification.api.AchievementEvents

/**
 * source may be null and is passed unchanged into every event this logger builds.
 */
internal class AchievementEventLogger(private val source: String?) : AchievementEvents {

    override fun logShown(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationShown(
                AppView.achievementUnlockedNotification,
                achievements.map { it.achievementId }.toTypedArray(),
                buildMetadata(achievements),
                source,
                null
            )
        )
    }

    /**
     * Builds the same IDs and metadata as logShown and adds CommandValue.SelectCommand.
     */
    override fun logSelected(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationSelected(
                AppView.achievementUnlockedNotification,
                achievements.map { it.achievementId }.toTypedArray(),
                buildMetadata(achievements),
                CommandValue.SelectCommand,
                source,
                null
            )
        )
    }

    /**
     * Returns null for a null or empty list, so an empty notification logs an event with an empty
     * ID array and no metadata, rather than three empty arrays.
     */
    private fun buildMetadata(achievements: List<Achievement>?): AchievementMetadata? {
        if (achievements.isNullOrEmpty()) {
            return null
        }
        // First array holds the descriptions of the locked achievements, second the titles of all,
        // third the descriptions of the unlocked ones. Example: three achievements, one locked and
        // two unlocked, give arrays of sizes 1, 3 and 2.
        val metadata = AchievementMetadata(
            achievements.filter { it.status is AchievementStatus.Locked }.map { it.localizedDescription }
                .toTypedArray(),
            achievements.map { it.localizedTitle }.toTypedArray(),
            achievements.filter { it.status is AchievementStatus.Unlocked }.map { it.localizedDescription }
                .toTypedArray()
        )
        return metadata
    }
}
