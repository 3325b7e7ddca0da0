/*
 * Looks up another player by handle through the service for the current profile, caches the player
 * found in the local social database, and returns it as a mapped result.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.config.FeatureConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialServiceClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerLookup(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val collector: SocialServiceClient,
    private val featureFlags: FeatureConfig
) {
    suspend fun lookupByHandle(handle: String): NetflixResult<SocialPlayer> {
        val ucid = userAgent?.currentPlayerId
        if (ucid == null) {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get the player by handle")
            // A missing profile player id fails at once with code -3, before any network call is
            // made.
            return NetflixResult.withError(-3, "Profile ucid not found")
        }
        return withContext(Dispatchers.IO) {
            val result = collector.getPlayerByHandle(ucid, handle)
            // The player is cached only when the server returned one, and error results are still
            // mapped and returned to the caller.
            result.data?.let { player ->
                databaseManager.insertServerEntry(player)
            }
            SocialResultMapper.toPlayer(result)
        }
    }
}
