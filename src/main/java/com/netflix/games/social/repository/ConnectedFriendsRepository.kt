/*
 * Keeps the current player's connected friends in the local database in line with the server, and
 * exposes them. syncConnectedFriends and getConnectedFriends both read the player id and profile
 * guid from the user agent. Both call getFriends on the network client and write any returned list
 * under the CONNECTED relationship. connectedFriendsFlow reads rows of that same relationship
 * back, so collectors see whatever either path stored.
 */
package com.netflix.games.social.repository

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.features.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.u6d0u6e6u6f1u6e0u6c1

internal class ConnectedFriendsRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialNetworkClient,
    private val ownerId: String,
    private val metricsGate: FeatureGate
) {

    /**
     * Does nothing when the user agent is null or either id is missing, so a call made before a
     * player is known leaves the store unchanged.
     */
    suspend fun syncConnectedFriends() {
        val ucid = userAgent?.getCurrentPlayerId()
        val profileGuid = userAgent?.getCurrentProfileGuid()
        if (ucid != null && profileGuid != null) {
            fetchConnectedFriends(profileGuid, ucid, socialDatabaseManager, metricsCollector, ownerId)
        }
    }

    private suspend fun fetchConnectedFriends(
        profileGuid: String,
        ucid: String,
        socialDatabaseManager: SocialDatabaseManager,
        metricsCollector: SocialNetworkClient,
        ownerId: String,
    ) {
        // The gate is checked before the network call, so when it is off both the request and the
        // database write are skipped.
        if (!metricsGate.isEnabled()) return

        val players = metricsCollector.getFriends(profileGuid, ucid, ownerId)
        // A result with null data writes nothing, so the rows already stored stay as they were.
        players.data?.let { list ->
            socialDatabaseManager.insertServerList(ucid, list, SocialRelationship.CONNECTED)
        }
    }

    fun connectedFriendsFlow(): Flow<List<SocialPlayer>> {
        val ucid = userAgent?.getCurrentPlayerId()
        // Without a player id, the returned flow emits one empty list rather than reading the
        // database.
        return if (ucid != null) {
            socialDatabaseManager.getSocialPlayersFlow(ucid, SocialRelationship.CONNECTED)
        } else {
            flowOf(emptyList())
        }
    }

    suspend fun getConnectedFriends(): NetflixResult<List<SocialPlayer>> {
        val ucid = userAgent?.getCurrentPlayerId()
        val profileGuid = userAgent?.getCurrentProfileGuid()
        return if (ucid != null && profileGuid != null) {
            // Network call to fetch friends
            return withContext(Dispatchers.IO) {
                val result = metricsCollector.getFriends(profileGuid, ucid, ownerId)
                result.data?.let { list ->
                    socialDatabaseManager.insertServerList(ucid, list, SocialRelationship.CONNECTED)
                }
                SocialPlayerMapper.toSocialPlayers(result)
            }
        } else {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            // Missing ids produce an error result with code -3 instead of a thrown exception.
            NetflixResult.withError(-3, u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(6736))
        }
    }
}
