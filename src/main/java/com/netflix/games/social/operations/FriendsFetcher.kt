/*
 * Looks up one friend relation of the current player on the server, stores the returned entry in
 * the social database, and converts the response into a result for callers. The player id comes
 * from the user agent. If the agent or its current player id is null, an error result is returned
 * with no network call or database write.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialApiClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val apiClient: SocialApiClient
) {

    suspend fun fetchFriends(nonPlayer: String): NetflixResult<com.netflix.games.social.ui.models.SocialPlayer> {
        // The server call and the database write both run on the IO dispatcher. The write finishes
        // before the conversion, so the database already holds the entry when the caller gets the
        // result.
        return userAgent?.currentPlayerId?.let { currentPlayerId ->
            withContext(Dispatchers.IO) {
                val myFriends = apiClient.getFriend(currentPlayerId, nonPlayer)
                myFriends.data?.let { myFriendsData ->
                    dbManager.insertServerEntry(
                        myFriendsData
                    )
                }
                toSocialPlayerResult(myFriends)
            }
        } ?: run {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            NetflixResult.withError<com.netflix.games.social.ui.models.SocialPlayer>(
                -3,
                "Profile ucid not found"
            ) as NetflixResult<com.netflix.games.social.ui.models.SocialPlayer>
        }
    }
}
