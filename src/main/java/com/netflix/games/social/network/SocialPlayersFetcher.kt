package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged

/**
 * Fetches one of the current player's ([playerId]) lists from the server as server entries:
 * friends (NgpFriendshipFriends, CONNECTED, with presence) or blocks (NgpPlayerPrivacyBlocks,
 * BLOCKED). A network failure answers -7, any other failure -1, as the other social fetchers.
 */
class SocialPlayersFetcher(private val client: GraphQLClient, private val playerId: String) {

    suspend fun fetch(relationship: SocialRelationship): NetflixResult<List<SocialPlayerServerEntry>> {
        var response: ApolloResponse<*>? = null
        return try {
            when (relationship) {
                SocialRelationship.CONNECTED -> {
                    val r = client.query(NgpFriendshipFriendsQuery())
                    response = r
                    val friendships = r.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships
                        ?: return NetflixResult.withError(-1, "Empty response from server")
                    NetflixResult.withData(friendships.map { entry(it.player.playerFields, it.player.presenceFields, relationship) })
                }
                SocialRelationship.BLOCKED -> {
                    val r = client.query(NgpPlayerPrivacyBlocksQuery())
                    response = r
                    val blocks = r.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks
                        ?: return NetflixResult.withError(-1, "Empty response from server")
                    NetflixResult.withData(blocks.map { entry(it.player.playerFields, null, relationship) })
                }
                else -> NetflixResult.withError(-1, "No server list for $relationship")
            }
        } catch (e: ApolloException) {
            val message = response?.errors?.firstOrNull()?.message ?: e.localizedMessage
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, message)
        }
    }

    private fun entry(player: PlayerFields, presence: PresenceFields?, relationship: SocialRelationship) =
        SocialPlayerServerEntry(
            currentProfileUcid = playerId,
            ucid = player.id,
            socialRelationship = relationship,
            handle = player.publicIdentity?.handle?.fullHandle,
            avatarUrl = player.profileIcon?.onNGPPlayerProfileIcon?.url?.toString(),
            presence = if (presence?.presence?.status == AppStateChanged.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE,
            presenceAppTitle = presence?.presence?.app?.game?.title,
            presenceAppId = presence?.presence?.app?.game?.gameId,
        )
}
