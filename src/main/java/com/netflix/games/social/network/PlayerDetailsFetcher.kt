/*
 * Runs one GraphQL query built from the given token and turns the reply into a NetflixResult. A
 * found player becomes one server entry built by SocialPlayersFetcher.entry. A not-found result,
 * any other lookup result, missing data and Apollo exceptions each become an error code with a
 * message. The query is built once at construction and reused by every fetch call, and
 * relationship folds the block and friendship fragments into one SocialRelationship.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection

/**
 * Looks a player up by gamer handle (NgpPlayerByHandle) for userId, the current player: the
 * player as the social database keeps it, its relationship from its friendship and block state.
 * A player not found is -8001; a failed lookup -1.
 */
class PlayerDetailsFetcher(
    private val client: GraphQLClient,
    private val userId: String,
    token: String,
) {
    /**
     * The token fills the second argument of WiredConnection and the first is left Absent; a null
     * token becomes Absent as well. As a var, the query can be replaced before fetch runs.
     */
    var query = CpuFrequencyMetricsCollectorInitializer(
        WiredConnection(
            Optional.Absent,
            Optional.presentIfNotNull(token)
        )
    )

    suspend fun fetch(): NetflixResult<SocialPlayerServerEntry> {
        // Declared outside the try so the catch block can still read server errors from a response
        // that arrived before the exception.
        var response: ApolloResponse<CpuFrequencyMetricsCollectorInitializer.CompositeMetrics>? = null
        return try {
            response = client.query(query)
            // dataAssertNoErrors throws an ApolloException when the response carries errors or no
            // data, which sends control to the catch block below.
            val node = response.dataAssertNoErrors.ngpPlayer
                ?: return NetflixResult.withError(-1, "Empty response from server")
            // The branches are checked in order: a player first, then not-found, then any other
            // result type.
            val player = node.onNGPPlayer
            when {
                player != null -> NetflixResult.withData(
                    SocialPlayersFetcher.entry(
                        userId,
                        player.playerFields,
                        player.presenceFields,
                        relationship(player.friendshipFields, player.blockFields),
                        player.socialEvidenceFields,
                    )
                )
                // The server's localized text is passed on as the message and may be null.
                node.onNGPPlayerNotFoundError != null ->
                    NetflixResult.withError(-8001, node.onNGPPlayerNotFoundError.localizedDescription?.value)
                else -> {
                    // Any other typename is logged and reported as -1, with the typename as the
                    // message when no localized description comes back.
                    Log.d(LOG_TAG, "player lookup failed: " + node.__typename)
                    NetflixResult.withError(-1, node.onNGPPlayerLookupError?.localizedDescription?.value ?: node.__typename)
                }
            }
        } catch (e: ApolloException) {
            // Prefers the first GraphQL error of the response, else the exception's own message;
            // response stays null if the query call itself threw.
            val message = response?.errors?.firstOrNull()?.message ?: e.localizedMessage
            // Network failures give -7 and other Apollo failures -1; exceptions that are not
            // ApolloException are not caught here.
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, message)
        }
    }

    /**
     * Block is checked first, so a blocked player whose friendship status is FRIENDS still maps to
     * BLOCKED; any status other than the three listed maps to NONE.
     */
    private fun relationship(friendship: StatefulSystemMetricsCollector, block: BlockFields): SocialRelationship =
        if (block.block.status == ComplexOperation.BLOCKED) SocialRelationship.BLOCKED
        else when (friendship.friendship.status) {
            NGPFriendship_FriendshipStatus.FRIENDS -> SocialRelationship.CONNECTED
            NGPFriendship_FriendshipStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
            NGPFriendship_FriendshipStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
            else -> SocialRelationship.NONE
        }

    companion object {
        private const val LOG_TAG = "nf_social_playerByHandleRequest"
    }
}
