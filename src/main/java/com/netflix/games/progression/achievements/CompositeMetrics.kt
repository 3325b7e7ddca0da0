/*
 * Serves three suspend achievement requests on a platform whose services are looked up lazily by
 * name: unlocking one achievement by id, fetching the achievement list, and opening the
 * achievements panel. Each request creates a request id and logs its start. It then reads the
 * platform status and resolves the user agent, achievement DAO and image service through cached
 * getters. It stops with ERROR_PLATFORM_NOT_INITIALIZED when any of them is null or status.set()
 * is true; otherwise it builds a per-call worker for the current profile, runs it, and logs the
 * outcome with DAO metadata.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.putMetric as Reason
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Runs as a CoroutineScope on Dispatchers.IO unless another context is given; the logger defaults
 * to a fresh instance, so each service instance logs through its own logger unless one is
 * injected.
 */
internal class CompositeMetrics constructor(
    private val platform: NetflixPlatform,
    private val metrics: com.netflix.games.e.CompositeMetrics,
    override val getMetric: com.netflix.games.b.CompositeMetrics,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val CompositeMetrics: String = "nf_achievementServiceImpl",
    private val achievementsLogger: com.netflix.games.progression.achievements.d.diff = com.netflix.games.progression.achievements.d.CompositeMetrics(),
) : com.netflix.games.b.set,
    getMetric,
    CoroutineScope {
    /**
     * Caches fill on the first non-null lookup; a null result is stored as null, so the next call
     * looks the service up again rather than failing for good.
     */
    private var cachedImagesService: com.netflix.games.progression.achievements.b.diff? = null
    private var cachedAchievementsDao: com.netflix.games.progression.achievements.db.AchievementDatabaseManager? = null
    private var cachedUserAgent: UserAgent? = null

    override suspend fun getMetric(guid: String): equals {
        // The same request id goes to every logger call of this invocation, tying the start entry
        // to the outcome entries.
        val requestId = isValid.putMetric()
        achievementsLogger.set(requestId, guid)
        val status = platform.diff()
        val userAgent = getUserAgent()
        val achievementsDao = getAchievementsDao()
        val achievementImagesService = getImagesService()
        if (status.set() || userAgent == null || achievementsDao == null || achievementImagesService == null) {
            val reason = Reason.ERROR_PLATFORM_NOT_INITIALIZED
            // The failure is logged with no unlock value and a stored value of 0, since no DAO may
            // exist to read one from.
            achievementsLogger.getMetric(requestId, null, reason, guid, 0, !metrics.putMetric())
            return equals.putMetric(
                reason,
                com.netflix.games.progression.achievements.e.putMetric.putMetric(guid),
                null,
            )
        }

        val currentUserProfileGUID = userAgent.getCurrentProfileGuid()
        // A new unlocker is built per call, bound to the profile current at this moment, so a
        // profile switch between calls is picked up.
        val unlocker =
            com.netflix.games.progression.achievements.e.putMetric(
                currentUserProfileGUID,
                achievementsDao,
                achievementImagesService,
                metrics,
            )

        val result = unlocker.set(guid, requestId)
        val unlockValue = result.putMetric()
        val reason = result.diff()
        // The flag is inverted here because metrics.putMetric() reports the enabled state, while
        // the logger takes a disabled flag.
        val metricsDisabled = !metrics.putMetric()
        logUnlockResult(
            requestId,
            unlockValue,
            guid,
            currentUserProfileGUID,
            achievementsDao,
            reason,
            metricsDisabled,
        )
        return result
    }

    override suspend fun getMetric(): toString {
        val requestId = isValid.putMetric()
        val metricsDisabled = !metrics.putMetric()
        achievementsLogger.diff(requestId)
        val status = platform.diff()
        val userAgent = getUserAgent()
        val achievementsDao = getAchievementsDao()
        val achievementImagesService = getImagesService()
        if (status.set() || userAgent == null || achievementsDao == null || achievementImagesService == null) {
            val reason = Reason.ERROR_PLATFORM_NOT_INITIALIZED
            achievementsLogger.putMetric(requestId, null, reason, emptyList(), metricsDisabled)
            return toString.CompositeMetrics(reason, null)
        }

        val service =
            com.netflix.games.progression.achievements.e.set(
                achievementsDao as com.netflix.games.progression.achievements.uiInfra.api.getMetric,
                achievementImagesService,
                userAgent.getCurrentProfileGuid(),
                metrics,
            )

        val response = service.CompositeMetrics(requestId)
        // Only the names are collected, so the DAO metadata query covers exactly the achievements
        // in the response; a null list is passed through as null.
        val achievementNames = response.getMetric()?.map { it.name }
        val responseValue = response.putMetric()
        val reason = response.CompositeMetrics()
        val achievements = response.getMetric()
        // The profile id is read again rather than reused, so the metadata lookup uses the profile
        // current after the fetch.
        val currentUserProfileGUID = userAgent.getCurrentProfileGuid()
        val metadata = achievementsDao.CompositeMetrics(currentUserProfileGUID, achievementNames)
        achievementsLogger.putMetric(
            requestId,
            responseValue,
            reason,
            achievements,
            metricsDisabled,
            metadata,
        )
        return response
    }

    override suspend fun set() {
        val requestId = isValid.putMetric()
        achievementsLogger.getMetric(requestId)
        val status = platform.diff()
        val userAgent = getUserAgent()
        val achievementsDao = getAchievementsDao()
        val achievementImagesService = getImagesService()

        // The panel needs an initialized platform and a selected profile
        var reason = Reason.OK
        // For example, a ready platform with a user agent but no selected profile yields
        // ERROR_USER_PROFILE_NOT_SELECTED; that outcome is logged and the panel is not opened.
        if (!status.set() && userAgent != null && achievementsDao != null && achievementImagesService != null) {
            if (userAgent.getCurrentProfileGuid() == null) {
                reason = Reason.ERROR_USER_PROFILE_NOT_SELECTED
            }
        } else {
            reason = Reason.ERROR_PLATFORM_NOT_INITIALIZED
        }

        // The outcome is logged before the early return, so failures and successes both produce an
        // entry.
        achievementsLogger.CompositeMetrics(requestId, reason, !metrics.putMetric())
        if (reason != Reason.OK) {
            return
        }

        // Reached only with reason OK, which requires a non-null user agent; any null further
        // along the chain skips the panel without an error.
        userAgent?.f_()?.setIsValid()?.completeShowAchievementsPanelFlow()
    }

    private suspend fun logUnlockResult(
        requestId: String,
        unlockValue: String?,
        achievementId: String,
        profileGuid: String?,
        achievementsDao: com.netflix.games.progression.achievements.db.AchievementDatabaseManager,
        reason: Reason,
        metricsDisabled: Boolean,
    ) {
        // The stored value is read after the unlock ran, so the log shows the state the DAO holds
        // once the unlock finished.
        val storedValue = getStoredValue(achievementId, profileGuid, achievementsDao)
        val metadata = achievementsDao.CompositeMetrics(profileGuid, listOf(achievementId))
        achievementsLogger.getMetric(
            requestId,
            unlockValue,
            reason,
            achievementId,
            storedValue,
            metricsDisabled,
            metadata,
        )

        // A second entry, tagged with NotificationSource.sdk, is written only for successful
        // unlocks while metrics are enabled.
        if (reason == Reason.OK && !metricsDisabled) {
            achievementsLogger.putMetric(
                requestId,
                NotificationSource.sdk,
                listOf(achievementId),
                metadata,
            )
        }
    }

    // Reads the stored entry of the achievement for the profile; 0 without a profile or entry
    private suspend fun getStoredValue(
        achievementId: String,
        profileGuid: String?,
        achievementsDao: com.netflix.games.progression.achievements.db.AchievementDatabaseManager,
    ): Int = profileGuid?.let {
        // The query uses a one-element id list, so only its first row matters; an empty result
        // also falls back to 0.
        achievementsDao.getMetric(
            it,
            listOf(achievementId),
        ).firstOrNull()?.addMetricsCollector() ?: 0
    } ?: 0

    // LAZY GETTERS

    private fun getUserAgent(): UserAgent? =
        cachedUserAgent ?: run {
            // The service is fetched by the name "UserAgent"; a missing service or one of another
            // type gives null through the safe cast.
            val agent = platform.set().diff("UserAgent") as? UserAgent
            cachedUserAgent = agent
            agent
        }

    private fun getAchievementsDao(): com.netflix.games.progression.achievements.db.AchievementDatabaseManager? =
        cachedAchievementsDao ?: run {
            // The DAO and the image service both come from the "GameFeaturesAgent" service, but
            // each getter looks it up on its own, so one can be cached while the other is still
            // null.
            val service = (platform.set().diff("GameFeaturesAgent") as? com.netflix.mediaclient.service.equals)
                ?.createMetrics()
                ?.putMetric()
            cachedAchievementsDao = service
            service
        }

    private fun getImagesService(): com.netflix.games.progression.achievements.b.diff? =
        cachedImagesService ?: run {
            val service = (platform.set().diff("GameFeaturesAgent") as? com.netflix.mediaclient.service.equals)
                ?.createMetrics()
                ?.CompositeMetrics()
            cachedImagesService = service
            service
        }

    companion object set
}
