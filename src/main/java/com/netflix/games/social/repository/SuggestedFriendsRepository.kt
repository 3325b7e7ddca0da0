/*
 * Fetches suggested friends for the current player, stores them under the SUGGESTED relationship,
 * and exposes the stored rows as a flow. getSuggestedFriends writes server data into the database
 * and also returns the mapped result. suggestedFriendsFlow reads the same rows back, so collectors
 * see each list that a fetch stores. Only the player id is needed here, not the profile guid.
 */
package com.netflix.games.social.repository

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
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da

internal class SuggestedFriendsRepository(
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialNetworkClient,
    private val metricsGate: FeatureGate
) {
    suspend fun getSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        val ucid = userAgent?.getCurrentPlayerId()
        return if (ucid != null) {
            // Network and database work run on the IO dispatcher. A result without data skips the
            // insert but is still mapped and returned.
            return withContext(Dispatchers.IO) {
                val result = metricsCollector.getSuggestedFriends(ucid)
                result.data?.let { list ->
                    socialDatabaseManager.insertServerList(
                        ucid,
                        list,
                        SocialRelationship.SUGGESTED
                    )
                }
                SocialPlayerMapper.toSocialPlayers(result)
            }
        } else {
            Log.e(TAG, "Profile ucid not found when attempting to get suggested friends")
            // A missing player id yields an error result with code -3 instead of a thrown
            // exception.
            NetflixResult.withError(-3, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6736))
        }
    }

    fun suggestedFriendsFlow(): Flow<List<SocialPlayer>> {
        val ucid = userAgent?.getCurrentPlayerId()
        // Without a player id, the flow emits a single empty list.
        return if (ucid != null) {
            socialDatabaseManager.getSocialPlayersFlow(ucid, SocialRelationship.SUGGESTED)
        } else {
            flowOf(emptyList())
        }
    }

    companion object {
        private const val TAG = "OperationGetSuggestedFriends"
    }
}
