/*
 * Keeps per-profile achievement entries in a local DAO and pushes unsynced ones through a remote
 * sync API. Instance methods read the current profile guid from the user agent and hand off to the
 * companion's pipeline. For each profile, that pipeline first flags due, eligible unsynced entries
 * as RETRY, then re-queries the unsynced entries, sends them in chunks and writes the sorted
 * responses back. The current profile is handled before every other profile guid the DAO reports.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.config.GamesFeatureConfig
import com.netflix.games.progression.achievements.AchievementEventType
import com.netflix.games.progression.achievements.SyncPolicy
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.SyncStatus
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementSyncApi
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AchievementRepository(
  private val userAgent: UserAgent?,
  private val metricsDb: AchievementDao,
  private val syncApi: AchievementSyncApi,
  private val logger: AchievementLogger,
  private val featureConfig: GamesFeatureConfig,
) {
  /**
   * Runs a sync for the current profile and returns its stored entries.
   */
  suspend fun syncAndGetEntries(): List<AchievementEntry> {
    // Without a current profile, nothing is collected and the empty list comes back; otherwise the
    // entries are read only after collectMetrics returns.
    val guid = userAgent?.currentProfileGuid ?: return emptyList()
    MetricsSet(
      metricsDb,
      syncApi,
      userAgent?.currentProfileGuid,
      featureConfig
    ).collectMetrics(null)
    return metricsDb.getEntries(guid)
  }

  /**
   * Marks the entries with the given [guids] as pending for the current profile,
   * then syncs all profiles when syncing is enabled.
   */
  suspend fun markPendingAndSync(guids: List<String>, name: String) {
    val guid = userAgent?.currentProfileGuid
    if (guid != null) {
      // A null result skips the upsert; entries rejected by canMarkPending keep their status and
      // are not written.
      metricsDb.getEntriesByIds(guid, guids)
        ?.filter { SyncStatus.canMarkPending(it.syncStatus) }
        ?.map { entry ->
          entry.copy(
            syncRequestedAt = SyncPolicy.now(),
            syncStatus = SyncStatus.PENDING
          )
        }
        ?.let { metricsDb.upsert(it) }
    }

    // Pending marks are stored even when syncing is disabled; the sync itself needs the flag and a
    // profile guid, which is read again here.
    if (!featureConfig.isAchievementSyncEnabled()) return
    val metricsGuid = userAgent?.currentProfileGuid ?: return
    collectMetrics(
      guid = metricsGuid,
      metricsDb = metricsDb,
      syncApi = syncApi,
      logger = logger,
      name = name
    )
  }

  /**
   * Observes the stored entries of the current profile, or an empty list without one.
   */
  fun observeAchievements(): Flow<List<AchievementEntry>> {
    // Without a profile, the flow emits a single empty list and completes.
    return userAgent?.currentProfileGuid?.let {
      metricsDb.observeEntries(it)
    } ?: flowOf(emptyList())
  }

  companion object {
    /**
     * Syncs the given profile first, then every other stored profile.
     */
    suspend fun collectMetrics(
      guid: String,
      metricsDb: AchievementDao,
      syncApi: AchievementSyncApi,
      logger: AchievementLogger,
      name: String,
    ) {
      // loadEntries runs before syncEntries so its RETRY writes are stored before the unsynced
      // entries are queried again for sending.
      loadEntries(guid, metricsDb)
      syncEntries(guid, metricsDb, syncApi, logger, name)

      // With stored profiles [A, B, C] and guid B, the order is B, A, C.
      metricsDb.getProfileGuids().forEach {
        // Skips the profile already handled above, so it is not synced twice.
        if (it == guid) return@forEach
        loadEntries(it, metricsDb)
        syncEntries(it, metricsDb, syncApi, logger, name)
      }
    }

    /**
     * Sends the unsynced entries of a profile, if there are any.
     */
    private suspend fun syncEntries(
      guid: String,
      metricsDb: AchievementDao,
      syncApi: AchievementSyncApi,
      logger: AchievementLogger,
      name: String
    ) {
      // This is a fresh query, separate from the one in loadEntries, taken after its RETRY upsert.
      val processedEntries = metricsDb.getUnsyncedEntries(guid)

      if (processedEntries.isEmpty()) {
        return
      }

      probeMetrics(
        guid = guid,
        processedEntries = processedEntries,
        metricsDb = metricsDb,
        syncApi = syncApi,
        logger = logger,
        name = name
      )
    }

    /**
     * Sends the entries in chunks, stores the sorted outcome and logs each synced entry.
     */
    private suspend fun probeMetrics(
      guid: String,
      processedEntries: List<AchievementEntry>,
      metricsDb: AchievementDao,
      syncApi: AchievementSyncApi,
      logger: AchievementLogger,
      name: String
    ) {
      // Each chunk is its own API call; for example, 23 entries give calls of 10, 10 and 3.
      processedEntries.chunked(SCORING_SIZE).forEach { subList ->
        val responses = syncApi.syncAchievements(guid, subList, name)
        val synced = mutableListOf<SyncOutcome.Item>()
        val outdated = mutableListOf<SyncOutcome.Item>()
        val rejected = mutableListOf<SyncOutcome.Item>()

        // An empty response list leaves the chunk's entries untouched in the DAO and logs nothing,
        // because synced stays empty.
        if (responses.isNotEmpty()) {
          responses.forEach { SyncOutcome.partition(it, synced, outdated, rejected) }
          applyChanges(
            value = synced.map { it.entry },
            entries = outdated.map { it.entry },
            itbl = rejected.map { it.entry },
            guid = guid,
            metricsDb = metricsDb
          )
        }

        // Logging follows the DAO writes, with one metadata lookup per synced entry.
        synced.forEach { item ->
          logger.logSync(
            AchievementEventType.SYNCED,
            item.entry.achievementId,
            item.entry.progress,
            metricsDb.getAchievementMetadata(guid, listOf(item.entry.achievementId)),
            name,
            item.details
          )
        }
      }
    }

    /**
     * Flags unsynced entries that are due and still eligible for another attempt.
     */
    private suspend fun loadEntries(
      guid: String,
      metricsDb: AchievementDao,
    ) {
      val processedEntries = metricsDb.getUnsyncedEntries(guid)

      if (processedEntries.isEmpty()) return

      // Only entries that pass both checks become RETRY; upsert is still called when that list is
      // empty.
      processedEntries.filter {
        SyncPolicy.isDue(it.lastSyncAttemptAt) && SyncPolicy.isEligible(it.progress)
      }.map { entry ->
        entry.copy(
          syncStatus = SyncStatus.RETRY
        )
      }.also {
        metricsDb.upsert(it)
      }
    }

    /**
     * Synced entries are upserted, outdated ones updated, and rejected ones updated through the
     * profile-scoped call; each write is skipped when its list is empty.
     */
    private suspend fun applyChanges(
      value: List<AchievementEntry>,
      entries: List<AchievementEntry>,
      itbl: List<AchievementEntry>,
      guid: String,
      metricsDb: AchievementDao
    ) {
      if (value.isNotEmpty()) {
        metricsDb.upsert(value)
      }

      if (entries.isNotEmpty()) {
        metricsDb.update(entries)
      }

      if (itbl.isEmpty()) return

      metricsDb.updateForProfile(guid, itbl)
    }

    /**
     * The number of entries sent per syncAchievements call.
     */
    private const val SCORING_SIZE = 10
  }
}
