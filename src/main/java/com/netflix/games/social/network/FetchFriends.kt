/*
 * Fetches the viewer's friends with one GraphQL query and turns each returned item into a
 * SocialPlayerServerEntry. The public query field is read by fetchFriends, which runs it through
 * the client with userId and token. Each item's presence and timestamp fields go through
 * SocialResponseParser, which yields the status, platform and last-online values. A missing list
 * gives error -1. An ApolloException gives -7 or -1, or a code taken from the first server error
 * when the response carries errors.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialResponseParser
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendsQuery
import unnamed.StringTable
import unnamed.StringTableAdapter

class FetchFriends(private val client: GraphQLClient,
                   private val userId: String,
                   private val viewerId: String,
                   private val token: String) {
    @JvmField
    var query: FriendsQuery = FriendsQuery()

    suspend fun fetchFriends(): NetflixResult<List<SocialPlayerServerEntry>> {
        // Declared outside the try so the catch block can still read it. If dataAssertNoErrors
        // throws because the response has errors, response is already assigned and its errors
        // become visible to the catch.
        var response: ApolloResponse<FriendsQuery.Data>? = null
        try {
            response = client.executeQuery(query, userId, token)
            // A null at any level (social, friends or items) ends the call with -1 before any
            // entry is built; an empty items list instead yields an empty success list.
            val data = response.dataAssertNoErrors.social()?.friends()?.items()
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val friends = mutableListOf<SocialPlayerServerEntry>()
            data.forEach {
                // The status is computed first because parseStatusTime takes it as an input when
                // deriving the platform value below.
                val status = SocialResponseParser.parsePresenceStatus(
                    it.player().presenceFragment().presence()?.status()
                )
                // A null statusTime or timestamp still reaches toString and becomes the
                // text "null". Every entry is CONNECTED with no bot ids.
                friends += SocialPlayerServerEntry(
                    viewerId = viewerId,
                    playerId = it.player().profileFragment().playerId(),
                    relationship = SocialRelationship.CONNECTED,
                    publicId = it.player().profileFragment().identity()?.publicId()?.value(),
                    group = it.player().profileFragment().group()?.info()?.value()?.toString(),
                    status = status,
                    platform = SocialResponseParser.parseStatusTime(
                        status,
                        it.player().presenceFragment().presence()?.statusTime().toString()
                    ),
                    platformAvatar = it.player().presenceFragment().presence()?.platform()?.avatar()?.url(),
                    platformAvatarChecksum = it.player().presenceFragment().presence()?.platform()?.avatar()?.checksum(),
                    lastOnlineTimestamp = SocialResponseParser.parseTime(it.timestamp().toString()),
                    botId = emptyList(),
                    presenceImageUrl = it.presenceImageUrl()
                )
            }
            return NetflixResult.withData(friends)
        } catch (e: ApolloException) {
            // These are vars because server errors found on the response may overwrite both. For
            // example, a timeout raised as ApolloNetworkException with no response gives -7 and
            // the exception's message.
            var errorCode = if (e is ApolloNetworkException) -7 else -1
            var errorMessage = e.localizedMessage
            // Server errors in the response take precedence over the exception
            response?.errors?.let {
                if (it.isNotEmpty()) {
                    // Only the first error is examined; any later errors are ignored.
                    val eCode = it[0].extensions?.get(StringTable.decode(4372))
                    // The matching extension value maps to -2001, and any other value, including a
                    // missing one, maps to -7, whatever the exception type was.
                    errorCode = if (eCode == StringTableAdapter.decode(7112)) {
                        -2001
                    } else {
                        -7
                    }
                    errorMessage = it[0].message
                }
            }
            return NetflixResult.withError(errorCode, errorMessage)
        }
    }

    companion object
}
