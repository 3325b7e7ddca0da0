/*
 * Serves the three achievement calls (unlock, list and show panel) by awaiting platform
 * initialization, resolving a user agent, DAO and client from the platform's agent registry, and
 * handing the work to UnlockAchievementOperation or GetAchievementsOperation. Each call takes a
 * fresh id from OperationIds and logs a start event and an end event under that id, so the two
 * events of one call can be paired. If initialization reports an error or any dependency is
 * missing, the call logs AchievementStatus.ERROR and returns without running an operation. After
 * an unlock operation completes, publish adds stored metadata to the end event and may log a
 * notification. The class is its own CoroutineScope, running on the given context, which is
 * Dispatchers.IO by default.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.config.SdkConfig
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.SdkLogger
import com.netflix.games.progression.achievements.client.AchievementsClient
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.events.AchievementEventLogger
import com.netflix.games.progression.achievements.events.DefaultAchievementEventLogger
import com.netflix.games.progression.achievements.operations.GetAchievementsOperation
import com.netflix.games.progression.achievements.operations.UnlockAchievementOperation
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsApi
import com.netflix.mediaclient.service.AchievementsAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1

import kotlin.coroutines.CoroutineContext

/**
 * store receives every start, end and notification event written here, while repository is used
 * only as the logger exposed through Loggable.
 */
internal class AchievementServiceImpl(
    private val platform: NetflixPlatform,
    private val options: SdkConfig,
    private val repository: SdkLogger,
    private val context: CoroutineContext = Dispatchers.IO,
    private val serviceName: String = "nf_achievementServiceImpl",
    private val store: AchievementEventLogger = DefaultAchievementEventLogger()
) : Loggable, AchievementService, CoroutineScope {

    companion object

    // Agent-backed dependencies are looked up lazily and kept once found
    private var cachedMetrics: AchievementsClient? = null
    private var cachedDb: AchievementDao? = null
    private var cachedUserAgent: UserAgent? = null

    /**
     * A null lookup result leaves the cache empty, so a missing agent is looked up again on every
     * later call until one is found.
     */
    private fun metricsFactory(): AchievementsClient? {
        if (cachedMetrics == null) {
            cachedMetrics =
                (platform.agentRegistry().getAgent(u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(79)) as? AchievementsAgent)
                    ?.achievementsComponent()
                    ?.client()
        }
        return cachedMetrics
    }

    /**
     * Returns the progress of the first entry stored for this profile and package, or 0 when
     * profileId is null or no entry exists; publish passes this value on to logUnlockEnd.
     */
    private suspend fun findEntryId(
        packageName: String?,
        profileId: String?,
        repo: AchievementDao
    ): Int {
        profileId ?: return 0
        return repo.getEntries(profileId, listOf(packageName)).firstOrNull()?.progress ?: 0
    }

    private fun dbRepository(): AchievementDao? {
        if (cachedDb == null) {
            cachedDb =
                (platform.agentRegistry().getAgent(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(79)) as? AchievementsAgent)
                    ?.achievementsComponent()
                    ?.dao()
        }
        return cachedDb
    }

    private fun userAgent(): UserAgent? {
        if (cachedUserAgent == null) {
            cachedUserAgent =
                platform.agentRegistry().getAgent(u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(6076)) as? UserAgent
        }
        return cachedUserAgent
    }

    /**
     * Runs only after an unlock operation has completed: it reads the entry value and metadata for
     * the package, logs the end event, then logs an sdk-sourced notification only for SUCCESS with
     * notifications enabled. For example, SUCCESS with notificationsDisabled true logs only the
     * end event, and every other status also logs only the end event.
     */
    private suspend fun publish(
        methodName: String,
        message: String?,
        packageName: String?,
        profileId: String?,
        repo: AchievementDao,
        cacheMode: AchievementStatus,
        notificationsDisabled: Boolean
    ) {
        val achievementId = findEntryId(packageName, profileId, repo)
        val achievementIds = listOf(packageName)
        val achievementMetadata = repo.getMetadata(profileId, achievementIds)
        store.logUnlockEnd(methodName, message, cacheMode, packageName, achievementId, notificationsDisabled, achievementMetadata)
        when (cacheMode) {
            AchievementStatus.SUCCESS -> if (!notificationsDisabled)
                store.logNotification(
                    methodName,
                    notificationSource = NotificationSource.sdk,
                    achievementIds,
                    achievementMetadata
                )
            else -> {}
        }
    }

    override val logTag: String
        get() = serviceName

    override val logger: SdkLogger
        get() = repository

    override val coroutineContext: CoroutineContext
        get() = context

    override suspend fun unlockAchievement(packageName: String?): UnlockResult {
        val methodName = OperationIds.next()
        store.logUnlockStart(methodName, packageName)
        val status = platform.awaitInitialization()
        val userAgent = userAgent()
        val repo = dbRepository()
        val metrics = metricsFactory()
        // On this path no profile is read and publish is skipped, so the end event carries 0 and
        // no metadata, and no notification is logged.
        return if (status.isError() || userAgent == null || repo == null || metrics == null) {
            val cacheMode = AchievementStatus.ERROR
            store.logUnlockEnd(methodName, null, cacheMode, packageName, 0, !options.areNotificationsEnabled())
            UnlockResult.Basic(cacheMode, UnlockAchievementOperation.failureMessage(packageName), null)
        } else {
            val profileId = userAgent.getCurrentProfileGuid()
            val strategy = UnlockAchievementOperation(profileId, repo, metrics, options)
            val result = strategy.run(packageName, methodName)
            // The status returned by the operation decides, inside publish, whether a notification
            // event follows the end event.
            publish(methodName, result.message, packageName, profileId, repo, result.status, !options.areNotificationsEnabled())
            result
        }
    }

    override suspend fun getAchievements(): AchievementsResult {
        val methodName = OperationIds.next()
        val notificationsDisabled = !options.areNotificationsEnabled()
        store.logGetStart(methodName)
        val status = platform.awaitInitialization()
        val userAgent = userAgent()
        val repo = dbRepository()
        val metrics = metricsFactory()
        return if (status.isError() || userAgent == null || repo == null || metrics == null) {
            val cacheMode = AchievementStatus.ERROR
            store.logGetEnd(methodName, null, cacheMode, emptyList(), notificationsDisabled)
            AchievementsResult.Basic(cacheMode, null)
        } else {
            // The DAO is passed where an AchievementsApi is expected, and the current profile guid
            // is read a second time for the metadata lookup below.
            val data = GetAchievementsOperation(repo as AchievementsApi, metrics, userAgent.getCurrentProfileGuid(), options).run(methodName)
            // names is null when the operation returned no achievements, and that null is passed
            // straight to getMetadata.
            val names = data.achievements?.map { it.name }
            store.logGetEnd(
                methodName,
                data.message,
                data.status,
                data.achievements,
                notificationsDisabled,
                repo.getMetadata(userAgent.getCurrentProfileGuid(), names)
            )
            data
        }
    }

    override suspend fun showAchievementsPanel() {
        val methodName = OperationIds.next()
        store.logShowPanelStart(methodName)
        val status = platform.awaitInitialization()
        val userAgent = userAgent()
        val repo = dbRepository()
        val metrics = metricsFactory()
        // ERROR is checked before NO_PROFILE, so a missing dependency takes precedence. For
        // example, with every dependency present but a null profile guid, the result is NO_PROFILE
        // and the panel is not shown.
        val cacheMode = when {
            status.isError() || userAgent == null || repo == null || metrics == null ->
                AchievementStatus.ERROR
            userAgent.getCurrentProfileGuid() == null ->
                AchievementStatus.NO_PROFILE
            else ->
                AchievementStatus.SUCCESS
        }
        // The end event is logged before the panel flow starts, so a SUCCESS entry is written even
        // when clientContext or sdkUiApi turns out null and nothing is shown.
        store.logShowPanelEnd(methodName, cacheMode, !options.areNotificationsEnabled())
        // The panel is only shown when every check passed
        if (cacheMode != AchievementStatus.SUCCESS) return

        (userAgent?.clientContext() ?: return)
            .sdkUiApi()
            ?.completeShowAchievementsPanelFlow()
    }
}
