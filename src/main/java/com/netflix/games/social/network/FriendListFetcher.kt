/*
 * Loads the current profile's friend list through one GraphQL query and maps each connection into
 * a GameArtwork owned by ownerId. fetchFriends runs whatever query the public query field holds,
 * passing queryParam, so callers may replace that field before calling. A null profile or null
 * connection list gives error -1, while an empty list gives a success with no entries. Both
 * GraphQL and transport failures end in the single ApolloException handler, which picks the code.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.TimestampParser
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendListQuery
import unnamed.u6c9u6dbu6c2u6dau6c3

class FriendListFetcher(
    private val metricClient: GraphQLClient,
    private val ownerId: String,
    private val queryParam: String
) {
    @JvmField
    var query: FriendListQuery = FriendListQuery()

    companion object

    suspend fun fetchFriends(): NetflixResult<List<GameArtwork>> {

        // Declared outside the try so the catch can still read the response's GraphQL errors. It
        // stays null when query itself throws, as on a network failure, and then only the
        // exception decides the result.
        var response: ApolloResponse<FriendListQuery.Data>? = null
        try {
            response = metricClient.query(query, queryParam = queryParam)
            val metric = response.dataAssertNoErrors.profile
            val friends = metric?.connections?.entries
            if (friends == null) {
                return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            }
            val entries = mutableListOf<GameArtwork>()
            for (friend in friends) {
                // Name and media source are optional and pass through as null; the media source
                // value is turned into text with toString.
                val crm = friend.player.playerFields

                // Every entry starts as OFFLINE with relationship CONNECTED, whatever the server
                // sent.
                val entry = GameArtwork(
                    ownerId,
                    crm.id,
                    SocialRelationship.CONNECTED,
                    crm.details?.name?.value,
                    crm.media?.source?.value?.toString(),
                    PresenceStatus.OFFLINE,
                    null,
                    null,
                    null,
                    null,
                    timestamp = TimestampParser.parse(
                        friend.timestamp.toString()
                    ),
                )
                entries.add(entry)
            }

            return NetflixResult.withData(entries)
        } catch (ex: ApolloException) {
            // Example: a network exception with no response gives -7 and the exception's message.
            // If a response did come back with errors, the first error decides instead: an
            // extension value equal to the fixed constant gives -2001, any other value gives -7,
            // and the message comes from that error.
            var additionalCode = if (ex is ApolloNetworkException)
                -7
            else -1
            var additionalMessage = ex.localizedMessage
            // Server-side GraphQL errors decide the code and message of the result
            if (response?.errors != null && response.errors!!.isNotEmpty()) {
                val errorCode =
                    response.errors!![0].extensions?.get(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4372))
                additionalCode = if (errorCode == u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7112)) -2001 else -7
                additionalMessage = response.errors!![0].message
            }
            return NetflixResult.withError(
                additionalCode,
                additionalMessage
            )
        }
    }

}
