/*
 * Runs the invites GraphQL query through the shared client and turns each returned invite into a
 * SocialPlayerServerEntry marked as an outgoing invite for the given user, wrapped in a
 * NetflixResult. An ApolloException from execution or from the data check becomes an error result
 * through errorResult.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.InvitesQuery
import unnamed.StringTable6

/** Fetches outgoing invites from the server. */
internal class InviteFetcher(
    private val client: GraphqlClient,
    private val userId: String
) {

    companion object {
        private const val ERROR_INVALID_DATA = -1
        private const val ERROR_CLIENT_OUTDATED = -7

        private const val ERROR_EXTENSION_MATCH = -2001
    }

    /**
     * Public and mutable so a caller can swap in another query; fetchInvites reads it anew on each
     * call.
     */
    @JvmField
    var query: InvitesQuery = InvitesQuery()

    suspend fun fetchInvites(): NetflixResult<List<SocialPlayerServerEntry>> {
        val apolloResponse: ApolloResponse<InvitesQuery.Data>
        // Only execution is guarded here, so a failure at this point passes no response to
        // errorResult and only the exception type picks the code.
        try {
            apolloResponse = client.execute(query)
        } catch (e: ApolloException) {
            return errorResult(e, null)
        }

        return try {
            // dataAssertNoErrors throws ApolloException when the response has errors or no data; a
            // null invites, node or items gives a null list, while an empty items list still
            // succeeds with an empty list.
            val invites = apolloResponse.dataAssertNoErrors.invites?.node?.items?.map { invite ->
                val player = invite.player
                // Each invite becomes an OUTGOING_INVITE entry owned by userId. A missing presence
                // status leaves the presence absent.
                SocialPlayerServerEntry(
                    userId = userId,
                    accountId = player.profile.displayName,
                    relationship = SocialRelationship.OUTGOING_INVITE,
                    avatarUrl = player.profile.avatar?.image?.url,
                    presence = player.profile.presence?.status?.value?.toString()
                )
            }

            invites?.let { NetflixResult.withData(invites) }
                ?: NetflixResult.withError(ERROR_INVALID_DATA, "Empty response from server")
        } catch (e: ApolloException) {
            // The response exists here, so errorResult can read its GraphQL errors.
            return errorResult(e, apolloResponse)
        }
    }

    private fun <T> errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<T> {
        // The default is -7 for network failures and -1 for anything else, with the exception's
        // message; it is kept only when the response carries no errors.
        var errorCode = if (e is ApolloNetworkException) ERROR_CLIENT_OUTDATED else ERROR_INVALID_DATA
        var errorMessage = e.localizedMessage

        (response?.errors)?.takeIf { it.isNotEmpty() }?.let {
            // Only the first GraphQL error is checked: if its extension under the decoded key
            // equals the decoded value the code is -2001, otherwise -7. For example, two errors
            // with the first matching give -2001 and the first error's message.
            errorCode = if (it[0].extensions?.get(StringTable6.decode(4372)) == StringTable6.decodeString2(7112)) {
                ERROR_EXTENSION_MATCH
            } else {
                ERROR_CLIENT_OUTDATED
            }

            errorMessage = it[0].message
        }

        return NetflixResult.withError(errorCode, errorMessage)
    }
}
