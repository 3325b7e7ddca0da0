/*
 * Turns each call on the achievement logging contract into one client-logging event object and
 * hands it to a ClLogger, which defaults to a new DefaultClLogger but can be injected. No state is
 * held beyond that logger. Every event is built positionally and ends with the platform-wide
 * gameplay session id and a trailing null. Int latencies are widened to Long and id lists become
 * arrays, so start, end, error, notification, read-receipt and delayed-delivery events share the
 * same shape for achievement targets.
 */
package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class DefaultAchievementEventLogger(
    private val logger: ClLogger = DefaultClLogger(),
) : AchievementEventLogger {

    /**
     * Always records the action as achievementUnlock; targetsIgnored is copied into an array, so
     * an empty list gives an empty array.
     */
    override fun logUnlockDelayedDelivery(
        latencyMillis: Int,
        achievementId: String,
        targetsIgnored: List<String>,
        metadata: AchievementMetadata?,
        reason: String?,
    ) {
        logger.log(
            AchievementDelayedDelivery(
                reason,
                latencyMillis.toLong(),
                AchievementActionType.achievementUnlock,
                achievementId,
                null,
                targetsIgnored.toTypedArray(),
                metadata,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * Always records the action as achievementReadReceipt and the status by its enum name; the
     * given sessionId is wrapped in a one-element array and is separate from the platform gameplay
     * session id appended at the end.
     */
    override fun logReadReceipt(
        achievement: AchievementStatus,
        sessionId: String,
        latencyMillis: Int,
        entry: AchievementMetadata?,
        errorCode: String?,
        sourceName: String?,
    ) {
        logger.log(
            AchievementReadReceipt(
                sourceName,
                latencyMillis.toLong(),
                AchievementActionType.achievementReadReceipt,
                achievement.name,
                errorCode,
                arrayOf(sessionId),
                entry,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * The panel end event has no latency, caller session or achievement ids, so those positions
     * get 0L, null and an empty array; only the status name, gameId and success vary.
     */
    override fun logShowAchievementsPanelEnded(gameId: String, metric: AchievementStatus, success: Boolean) {
        logger.log(
            AchievementEventEnd(
                null,
                0L,
                AchievementActionType.showAchievementsPanel,
                metric.name,
                gameId,
                success,
                arrayOf(),
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * Builds one error event tagged as an achievements API error; the status enum supplies both
     * the name and, through code, the error code text in ErrorDetails.
     */
    override fun logError(
        achievement: AchievementStatus,
        action: AchievementActionType,
        latencyMillis: Int,
        entry: String?,
        exception: Throwable,
        sourceName: String?,
    ) {
        // entry goes through arrayOf(...).filterNotNull(), so null gives an empty array and "abc"
        // gives ["abc"]. The exception is wrapped in a new Exception whose message is the original
        // message or, when that is null, the status name, and the wrapper is rendered as
        // stack-trace text.
        logger.log(
            AchievementError(
                action,
                0L,
                achievement.name,
                arrayOf(entry).filterNotNull().toTypedArray(),
                0L,
                0L,
                null,
                sourceName,
                ErrorType.achievementsApi,
                ErrorDetails(
                    achievement.name,
                    achievement.code.toString(),
                    null,
                    Log.getStackTraceString(Exception(exception.message ?: achievement.name, exception)),
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * Identical to the panel start event except for the action type; both send an empty id array.
     */
    override fun logListAchievementsStarted(gameId: String) {
        logger.log(
            AchievementEventStart(
                gameId,
                arrayOf(),
                AchievementActionType.listAchievements,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    override fun logShowAchievementsPanelStarted(gameId: String) {
        logger.log(
            AchievementEventStart(
                gameId,
                arrayOf(),
                AchievementActionType.showAchievementsPanel,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * Mirrors the panel end event but fills in the latency widened to Long, the caller's session
     * id, the metadata and a one-element array holding achievementId.
     */
    override fun logUnlockAchievementEnded(
        gameId: String,
        sessionId: String?,
        metric: AchievementStatus,
        achievementId: String,
        latencyMillis: Int,
        success: Boolean,
        metadata: AchievementMetadata?,
    ) {
        logger.log(
            AchievementEventEnd(
                sessionId,
                latencyMillis.toLong(),
                AchievementActionType.achievementUnlock,
                metric.name,
                gameId,
                success,
                arrayOf(achievementId),
                metadata,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * The caller's id is passed first and the platform gameplay session id is still appended, so
     * both travel in the event; achievement ids are copied into an array.
     */
    override fun logShowNotification(
        gameplaySessionId: String,
        notificationSource: NotificationSource,
        achievementAchievementIds: List<String>,
        metadata: AchievementMetadata?,
    ) {
        logger.log(
            AchievementShowNotification(
                gameplaySessionId,
                achievementAchievementIds.toTypedArray(),
                AchievementActionType.showAchievementNotification,
                metadata,
                notificationSource,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    override fun logGetAchievementsEnded(
        gameId: String,
        sessionId: String?,
        metric: AchievementStatus,
        achievements: List<Achievement>?,
        success: Boolean,
        metadata: AchievementMetadata?,
    ) {
        // A null list stays null instead of becoming an empty array: null gives null, an empty
        // list gives an empty array, and two achievements give their two names in order.
        val targetsProcessed = achievements?.map { a -> a.name }?.toTypedArray()
        logger.log(
            AchievementEventEnd(
                sessionId,
                0L,
                AchievementActionType.listAchievements,
                metric.name,
                gameId,
                success,
                targetsProcessed,
                metadata,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }

    /**
     * Names the single achievement being unlocked in a one-element array, unlike the list and
     * panel start events.
     */
    override fun logUnlockAchievementStarted(gameId: String, achievementId: String) {
        logger.log(
            AchievementEventStart(
                gameId,
                arrayOf(achievementId),
                AchievementActionType.achievementUnlock,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
    }
}
