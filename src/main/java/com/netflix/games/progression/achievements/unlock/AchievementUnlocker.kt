/*
 * Records achievement unlocks for one profile in the local achievement store and reports them to
 * the server through AchievementApi. unlock checks for a profile. When the network monitor reports
 * online, it finds or fetches the stored entry, marks it as awaiting the server, sends it and
 * turns the first response into an UnlockResult in handleResponses. Network or server errors, or
 * being offline, lead to unlockOffline, which changes only local rows. The companion's
 * syncPendingUnlocks later resends pending entries in chunks, sorts each response by status and
 * applies the outcome: successes are upserted, rejections removed and failures kept with a higher
 * retry count.
 */
package com.netflix.games.progression.achievements.unlock

import com.netflix.games.internal.Clock
import com.netflix.games.network.NetworkStatus as NetworkMonitor
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.UnlockResult
import com.netflix.games.progression.achievements.UnlockStatus
import com.netflix.games.progression.achievements.db.AchievementState as UnlockState
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager as AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.network.AchievementApi
import com.netflix.mediaclient.Log
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Holds a nullable profile GUID; unlock returns ERROR_NO_PROFILE before any path that
 * force-unwraps it with !! is reached.
 */
internal class AchievementUnlocker(
    private val profileGuid: String?,
    private val achievementDao: AchievementDao,
    private val achievementApi: AchievementApi,
    private val networkMonitor: NetworkMonitor
) {

    /**
     * Keeps the server's trace id beside each sorted entry, though applyResponses writes only the
     * entry.
     */
    data class AchievementEntryWithTraceId(val entry: AchievementEntry, val traceId: String?)

    companion object {
        /**
         * Passes true as the second argument, the slot other calls fill from UnlockState.isLocked,
         * so every failure reports the achievement in its locked form.
         */
        fun lockedAchievement(achievementId: String) = Achievement(achievementId, true)

        fun sortResponse(
            response: AchievementApi.UnlockResponse,
            succeeded: MutableList<AchievementEntryWithTraceId>,
            rejected: MutableList<AchievementEntryWithTraceId>,
            failed: MutableList<AchievementEntryWithTraceId>
        ) {
            // A response whose entry is null is dropped, and statuses not listed here add nothing
            // to any list, so their rows are left untouched by applyResponses.
            when (response.status) {
                UnlockStatus.ERROR_SERVER -> response.entry?.let {
                    failed.add(
                        AchievementEntryWithTraceId(
                            it,
                            response.traceId
                        )
                    )
                }

                UnlockStatus.SUCCESS -> response.entry?.let {
                    succeeded.add(
                        AchievementEntryWithTraceId(
                            it,
                            response.traceId
                        )
                    )
                }

                UnlockStatus.ERROR_UNKNOWN_ACHIEVEMENT, UnlockStatus.ERROR_INVALID_ACHIEVEMENT -> response.entry?.let {
                    rejected.add(
                        AchievementEntryWithTraceId(
                            it,
                            response.traceId
                        )
                    )
                }

                else -> {}
            }
        }

        /**
         * Sends the profile's unlocks that await the server. (The other profiles' are not: the
         * DAO's query for the stored profiles takes its SQL from the string table.)
         */
        suspend fun syncPendingUnlocks(
            profileGuid: String,
            achievementDao: AchievementDao,
            achievementApi: AchievementApi
        ) {
            sendAwaitUnlockEventsOfProfile(profileGuid, achievementDao, achievementApi)
        }

        private suspend fun sendAwaitUnlockEventsOfProfile(
            profileGuid: String,
            achievementDao: AchievementDao,
            achievementApi: AchievementApi
        ) {
            // With no pending entries it returns before logging or calling the server.
            val entries = achievementDao.getPendingUnlocks(profileGuid)
            if (entries.isEmpty()) {
                return
            }
            Log.d("nf_achievement_unlock", "sendAwaitUnlockEventsOfProfile $profileGuid")
            sendUnlocksInChunks(profileGuid, entries, achievementDao, achievementApi)
        }

        private suspend fun sendUnlocksInChunks(
            profileGuid: String,
            entries: List<AchievementEntry>,
            achievementDao: AchievementDao,
            achievementApi: AchievementApi
        ) {
            // Entries go out at most ten per request, so 23 pending entries make three calls of
            // 10, 10 and 3.
            for (chunk in entries.chunked(10)) {
                val startTime = Clock.currentMillis()
                // A null tracking id is sent here, unlike unlock, which forwards the caller's.
                val responses = achievementApi.unlock(profileGuid, chunk, null)
                val endTime = Clock.currentMillis()
                // The elapsed time is end minus start in the units Clock.currentMillis returns.
                val message = "$profileGuid unlock (${chunk.size}) took ${endTime - startTime}" +
                    _u6e3u6d0u6f7u6cdu6d0.`__ۊ۟ۑ۷ۢۘ`(5150)
                Log.d(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6319), message)
                // Each chunk is applied to the store before the next is sent, so if a later call
                // throws, earlier chunks keep their results.
                processResponses(responses, achievementDao, profileGuid)
            }
        }

        private suspend fun processResponses(
            responses: List<AchievementApi.UnlockResponse>,
            achievementDao: AchievementDao,
            profileGuid: String
        ) {
            val succeeded = ArrayList<AchievementEntryWithTraceId>()
            val rejected = ArrayList<AchievementEntryWithTraceId>()
            val failed = ArrayList<AchievementEntryWithTraceId>()
            // An empty response list leaves every entry of the chunk as it was in the store.
            if (responses.isEmpty()) {
                return
            }
            // map is used only for sortResponse's side effect of filling the three lists; its
            // result is discarded.
            responses.map { sortResponse(it, succeeded, rejected, failed) }
            applyResponses(succeeded, rejected, failed, profileGuid, achievementDao)
        }

        private suspend fun applyResponses(
            succeeded: List<AchievementEntryWithTraceId>,
            rejected: List<AchievementEntryWithTraceId>,
            failed: List<AchievementEntryWithTraceId>,
            profileGuid: String,
            achievementDao: AchievementDao
        ) {
            // Succeeded rows are replaced by the entries the server returned, not by the ones that
            // were sent.
            if (succeeded.isNotEmpty()) {
                achievementDao.upsertEntries(succeeded.map { it.entry })
            }
            if (rejected.isNotEmpty()) {
                achievementDao.removeEntries(rejected.map { it.entry })
            }
            if (failed.isEmpty()) {
                return
            }
            // Each failed entry counts one more unlock try and stays awaiting the server.
            achievementDao.upsertEntries(failed.map { it.entry.copy(unlockRetryCount = it.entry.unlockRetryCount + 1) })
        }
    }

    /**
     * Reads only the first response, since unlock sends a single entry, and updates the store to
     * match its status before building the result.
     */
    private suspend fun handleResponses(
        responses: List<AchievementApi.UnlockResponse>,
        entry: AchievementEntry
    ): UnlockResult {
        // An empty reply becomes ERROR_SERVER, which makes unlock fall back to unlockOffline.
        if (responses.isEmpty()) {
            return UnlockResult.Failure(
                UnlockStatus.ERROR_SERVER,
                lockedAchievement(entry.name),
            )
        }
        val response = responses.first()
        if (response.status == UnlockStatus.SUCCESS) {
            val updatedEntry = response.entry
            if (updatedEntry != null) {
                achievementDao.upsertEntry(updatedEntry)
                achievementDao.logEntries(profileGuid)
                return UnlockResult.Success(
                    Achievement(
                        updatedEntry.name,
                        UnlockState.isLocked(updatedEntry.state)
                    ),
                    response.traceId
                )
            }
        } else if (response.status != UnlockStatus.ERROR_UNKNOWN_ACHIEVEMENT &&
            response.status != UnlockStatus.ERROR_INVALID_ACHIEVEMENT
        ) {
            // Any other error, ERROR_NETWORK or ERROR_SERVER included, stores the entry as
            // awaiting the server with its retry count raised by one, e.g. 2 becomes 3.
            achievementDao.upsertEntry(
                entry.copy(unlockRetryCount = entry.unlockRetryCount + 1, state = UnlockState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK)
            )
        } else {
            // Unknown or invalid achievements are deleted by the name in the response's entry;
            // with no entry, nothing is deleted.
            val achievementId = response.entry?.name
            if (achievementId != null) {
                achievementDao.deleteEntry(profileGuid!!, achievementId)
            }
        }
        return UnlockResult.Failure(response.status, lockedAchievement(entry.name), response.traceId)
    }

    /**
     * Builds a new AchievementFetcher on each call and keeps only the status of its fetch.
     */
    private suspend fun fetchAchievements(profileGuid: String?, trackingId: String): UnlockStatus {
        return AchievementFetcher(
            achievementDao,
            achievementApi,
            profileGuid,
            networkMonitor
        ).fetch(trackingId).status
    }

    private suspend fun unlockOffline(achievementId: String): UnlockResult {
        val message = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6340) + achievementId
        Log.d(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6319), message)

        // An empty store means there is nothing to unlock offline, so this is reported as
        // ERROR_NETWORK.
        val offlineAvailable = achievementDao.hasEntries()
        if (!offlineAvailable) {
            return UnlockResult.Failure(
                UnlockStatus.ERROR_NETWORK,
                lockedAchievement(achievementId),
            )
        } else {
            val entriesFromDb = achievementDao.queryEntries(
                profileGuid!!, listOf(
                    achievementId
                )
            )
            // The achievement is unknown locally, so it is also reported as ERROR_NETWORK.
            if (entriesFromDb.isEmpty()) {
                return UnlockResult.Failure(
                    UnlockStatus.ERROR_NETWORK,
                    lockedAchievement(achievementId),
                )
            }

            // Only locked rows are moved to UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, with the time of the
            // unlock.
            val entriesWithError =
                entriesFromDb.filter { UnlockState.isLocked(it.state) }.map { entry ->
                    entry.copy(unlockTimestamp = Clock.currentMillis(), state = UnlockState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK)
                }

            // No locked rows means the achievement was already unlocked; success is returned from
            // the stored row without writing.
            if (entriesWithError.isEmpty()) {
                val first = entriesFromDb.first()
                return UnlockResult.Success(
                    Achievement(
                        first.name,
                        UnlockState.isLocked(first.state)
                    ),
                    null
                )
            }

            // Locked rows are written only here.
            achievementDao.upsertEntries(entriesWithError)

            val firstEntry = entriesWithError.first()
            return UnlockResult.Success(
                Achievement(
                    firstEntry.name,
                    UnlockState.isLocked(firstEntry.state)
                ),
                null
            )
        }
    }

    /**
     * Unlocks online when connected and falls back to the offline path on network or server errors.
     */
    suspend fun unlock(achievementId: String, trackingId: String): UnlockResult {
        // Without a profile nothing is read, stored or sent.
        if (profileGuid == null) {
            return UnlockResult.Failure(
                UnlockStatus.ERROR_NO_PROFILE,
                lockedAchievement(achievementId),
                null
            )
        }

        // Only when the monitor reports online is the server reached; otherwise control goes
        // straight to unlockOffline.
        if (networkMonitor.isOnline()) {
            var entry: AchievementEntry? = achievementDao.queryEntries(
                profileGuid,
                listOf(achievementId)
            ).firstOrNull()

            if (entry == null) {
                // An achievement missing locally triggers a fetch, and the store is queried again
                // afterwards.
                val fetchStatus = fetchAchievements(profileGuid, trackingId)
                val entriesFromDb = achievementDao.queryEntries(
                    profileGuid, listOf(
                        achievementId
                    )
                )
                entry = entriesFromDb.firstOrNull()

                if (fetchStatus != UnlockStatus.SUCCESS || entry == null) {
                    // A successful fetch that still yields no entry gives
                    // ERROR_UNKNOWN_ACHIEVEMENT; a failed fetch returns its own status, so a fetch
                    // with ERROR_NETWORK returns ERROR_NETWORK without trying offline.
                    val status = if (fetchStatus == UnlockStatus.SUCCESS) {
                        UnlockStatus.ERROR_UNKNOWN_ACHIEVEMENT
                    } else {
                        fetchStatus
                    }
                    return UnlockResult.Failure(
                        status,
                        lockedAchievement(achievementId),
                        null
                    )
                }
            }

            // An entry already in a notify state is reported as a success without contacting the
            // server.
            if (UnlockState.isNotify(entry.state)) {
                return UnlockResult.Success(
                    Achievement(
                        entry.name,
                        UnlockState.isLocked(entry.state)
                    ),
                    null
                )
            }

            // Marking the entry UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK before the request keeps the
            // unlock on record locally even if the call below fails.
            if (!UnlockState.isAwaitingServerUnlock(entry.state)) {
                entry = entry.copy(unlockTimestamp = Clock.currentMillis(), state = UnlockState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK)
            }
            // The write happens even when the entry was already awaiting the server and kept its
            // old timestamp.
            achievementDao.upsertEntry(entry)

            val responses = achievementApi.unlock(profileGuid, listOf(entry), trackingId)
            val result = handleResponses(responses, entry)
            // Only ERROR_NETWORK and ERROR_SERVER results go on to the offline path; success and
            // all other failures are returned as they are.
            if (result.status != UnlockStatus.ERROR_NETWORK && result.status != UnlockStatus.ERROR_SERVER) {
                return result
            }
        }

        // Reached when offline or after a network or server error; the entry is then already
        // marked as awaiting the server, so unlockOffline finds it not locked and returns success
        // without writing again.
        return unlockOffline(achievementId)
    }
}
