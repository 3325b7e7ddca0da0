/*
 * Declares how achievement activity is reported: paired start and end events for listing
 * achievements, showing the panel and unlocking, plus notifications, errors, read receipts and
 * delayed unlock deliveries.
 */
package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus

interface AchievementEventLogger {
    fun logShowNotification(
        id: String,
        notificationSource: NotificationSource,
        achievementIds: List<String>,
        metadata: AchievementMetadata?
    )
    /**
     * Takes the failure as a required Throwable alongside the status and action; entry and
     * sourceName may be null.
     */
    fun logError(
        achievement: AchievementStatus,
        action: AchievementActionType,
        latencyMillis: Int,
        entry: String?,
        exception: Throwable,
        sourceName: String?
    )
    fun logShowAchievementsPanelStarted(gameId: String)
    fun logListAchievementsStarted(gameId: String)
    fun logUnlockAchievementStarted(gameId: String, achievementId: String)
    /**
     * metadata defaults to null so callers may omit it, and achievements may be null as well as
     * empty.
     */
    fun logGetAchievementsEnded(
        gameId: String,
        sessionId: String?,
        metric: AchievementStatus,
        achievements: List<Achievement>?,
        success: Boolean,
        metadata: AchievementMetadata? = null
    )
    fun logShowAchievementsPanelEnded(
        gameId: String,
        metric: AchievementStatus,
        success: Boolean,
    )
    /**
     * Unlike the get-achievements end event, this one carries a latency and exactly one
     * achievement id.
     */
    fun logUnlockAchievementEnded(
        gameId: String,
        sessionId: String?,
        metric: AchievementStatus,
        achievementId: String,
        latencyMillis: Int,
        success: Boolean,
        metadata: AchievementMetadata? = null
    )
    //achievement Id latency
    fun logReadReceipt(
        achievement: AchievementStatus,
        sessionId: String, latencyMillis: Int,
        entry: AchievementMetadata?,
        errorCode: String?,
        sourceName: String?,
)
    /**
     * Reports an unlock whose delivery was delayed, with the ignored targets and an optional
     * reason.
     */
    fun logUnlockDelayedDelivery(
        latencyMillis: Int,
        achievementId: String,
        targetsIgnored: List<String>,
        metadata: AchievementMetadata?,
        reason: String?)
}
