/*
 * Keeps the current player's incoming invites in the social database. It exposes them as a
 * database-backed flow for observers and as a one-shot result from a fetch. Both the refresh path
 * and the fetch path request the invites from the server and store any non-null list under the
 * INCOMING_INVITE relationship, which is what the flow reads from. Every entry point needs a
 * current player id from the user agent. Without one, the flow holds an empty list, refresh does
 * nothing, and the fetch returns an error result. Only the refresh path checks the feature config.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.config.FeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialApiClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import unnamed.StringTable7

/**
 * Fetches incoming invites of the current player from the server, stores them in the database
 * and exposes them to the UI.
 */
class IncomingInvitesFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val apiClient: SocialApiClient,
    private val featureConfig: FeatureConfig
) {
    /**
     * The player id is read once, when this method is called. A flow obtained before a player id
     * exists keeps its single empty list even after an id becomes available.
     */
    fun incomingInvites(): Flow<List<com.netflix.games.social.ui.models.SocialPlayer>> =
        userAgent
            ?.currentPlayerId
            ?.let { currentPlayerId ->
                dbManager.getSocialPlayersFlow(
                    currentPlayerId,
                    relationship = SocialRelationship.INCOMING_INVITE
                )
            } ?: flowOf(listOf<com.netflix.games.social.ui.models.SocialPlayer>())

    suspend fun refresh() {

        // A missing player id makes this a silent no-op; unlike the fetch, nothing is logged or
        // returned.
        userAgent?.currentPlayerId?.let { currentPlayerId ->
            refreshIncomingInvites(currentPlayerId, dbManager, apiClient)
        }
    }

    private suspend fun refreshIncomingInvites(
        currentPlayerId: String,
        dbManager: SocialDatabaseManager,
        apiClient: SocialApiClient
    ) {

        // Skip the refresh while the feature is disabled.
        if(!featureConfig.isEnabled()) return

        val incomingInvites = apiClient.getIncomingInvites(currentPlayerId)
        incomingInvites.data?.let { incomingInvites ->
            dbManager.insertServerList(
                currentPlayerId,
                incomingInvites,
                relationship = SocialRelationship.INCOMING_INVITE
            )
        }
    }

    /**
     * Retrieves the incoming invites from the server, stores the data into the database and
     * returns them as a list of [com.netflix.games.social.ui.models.SocialPlayer] objects.
     */
    suspend fun fetchIncomingInvites(): NetflixResult<List<com.netflix.games.social.ui.models.SocialPlayer>> {
        return userAgent?.currentPlayerId?.let { currentPlayerId ->
            withContext(Dispatchers.IO) {
                // Unlike refresh, this runs on the IO dispatcher and ignores the feature config. A
                // null data field only skips the insert, and the whole response is still converted
                // below.
                val incomingInvites = apiClient.getIncomingInvites(currentPlayerId)
                incomingInvites.data?.let { incomingInvitesData ->
                    dbManager.insertServerList(
                        currentPlayerId,
                        incomingInvitesData,
                        relationship = SocialRelationship.INCOMING_INVITE
                    )
                }
                toSocialPlayerListResult(incomingInvites)
            }
        } ?: run {
            Log.e(TAG, "Profile ucid not found when attempting to get incoming invites")
            NetflixResult.withError<List<com.netflix.games.social.ui.models.SocialPlayer>>(
                -3,
                StringTable7.lookup(6736)
            ) as NetflixResult<List<com.netflix.games.social.ui.models.SocialPlayer>>
        }
    }

    companion object {
        private const val TAG = "OperationGetIncomingInvites"
    }
}
