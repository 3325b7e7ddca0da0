/*
 * Keeps the current profile's blocked-player list in the local social database in step with the
 * server. Both fetchBlockedPlayers and syncBlockedPlayers pull the list for the current player id
 * from the service client and store it under the BLOCKED relationship. blockedPlayers reads that
 * same stored list back as a Flow, so observers see writes made by either fetch path. Every path
 * first needs a non-null current player id from the user agent.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.config.FeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialServiceClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.StringTable4

class BlockedPlayersOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val collector: SocialServiceClient,
    private val metricKey: String,
    private val featureFlags: FeatureConfig
) {
    companion object {
        private const val TAG = "OperationBlockedPlayers"
    }

    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>> {
        val ucid = userAgent?.currentPlayerId
        if (ucid == null) {
            Log.error(TAG, "Profile ucid not found when attempting to get blocked players")
            // Without a player id no query can be scoped, so the call fails with code -3 before
            // touching the network or the database.
            return NetflixResult.withError(-3, StringTable4.get(6736))
        }
        return withContext(Dispatchers.IO) {
            val result = collector.fetchBlockedPlayers(ucid, metricKey)
            // The database is written only when the response carries data, and the mapped result,
            // whether success or error, is returned either way.
            result.data?.let { players ->
                databaseManager.insertServerList(ucid, players, SocialRelationship.BLOCKED)
            }
            SocialResultMapper.toPlayerList(result)
        }
    }

    /**
     * With no current player the flow emits a single empty list instead of failing.
     */
    fun blockedPlayers(): Flow<List<SocialPlayer>> =
        userAgent?.currentPlayerId?.let { ucid ->
            databaseManager.getSocialPlayersFlow(ucid, SocialRelationship.BLOCKED)
        } ?: flowOf(emptyList())

    suspend fun syncBlockedPlayers() {
        val ucid = userAgent?.currentPlayerId ?: return
        syncBlockedPlayersWith(ucid, databaseManager, collector)
    }

    private suspend fun syncBlockedPlayersWith(
        ucid: String,
        databaseManager: SocialDatabaseManager,
        collector: SocialServiceClient
    ) {
        // Unlike fetchBlockedPlayers, this path does nothing when the social feature is off, and
        // it returns nothing, so a failed request surfaces no error to the caller.
        if (!featureFlags.isSocialEnabled()) return
        val result = collector.fetchBlockedPlayers(ucid, metricKey)
        result.data?.let { players ->
            databaseManager.insertServerList(ucid, players, SocialRelationship.BLOCKED)
        }
    }
}
