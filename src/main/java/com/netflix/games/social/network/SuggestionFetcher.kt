/*
 * Runs the suggestions GraphQL query and maps each returned player into a SocialPlayerServerEntry
 * marked SUGGESTED for the given user. Through SocialMapper it adds presence status, status
 * details, a parsed cross-player id and evidence, and it also fills in rank data. Results are
 * wrapped in NetflixResult. An ApolloException from execution or from the data check becomes an
 * error code in errorResult, which inspects the response's first GraphQL error when a response
 * exists.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.SuggestionsQuery
import unnamed.StringTable1
import unnamed.StringTableAdapterE

/** Fetches suggestions from the server. */
internal class SuggestionFetcher(
    private val client: GraphqlClient,
    private val userId: String
) {

    companion object {
        private const val ERROR_INVALID_DATA = -1
        private const val ERROR_CLIENT_OUTDATED = -7

        private const val ERROR_EXTENSION_MATCH = -2001
    }

    /**
     * Mutable so callers can replace the query; fetchSuggestions reads it on each call.
     */
    @JvmField
    var query: SuggestionsQuery = SuggestionsQuery()

    suspend fun fetchSuggestions(): NetflixResult<List<SocialPlayerServerEntry>> {
        val apolloResponse: ApolloResponse<SuggestionsQuery.Data>
        try {
            apolloResponse = client.execute(query)
        } catch (e: ApolloException) {
            return errorResult(e, null)
        }

        return try {
            // dataAssertNoErrors throws when the response has errors or lacks data, which sends
            // control to the second catch along with the response. A null suggestions, node or
            // items yields the -1 empty-response error.
            val suggestions = apolloResponse.dataAssertNoErrors.suggestions?.node?.items?.map { suggestion ->
                val player = suggestion.player
                val playerId = player.profile
                    .let { profile ->
                        val presenceStatus = SocialMapper.toPresenceStatus(player.activity.state?.value)
                        SocialPlayerServerEntry(
                            userId = userId,
                            accountId = profile.displayName,
                            relationship = SocialRelationship.SUGGESTED,
                            avatarUrl = profile.avatar?.image?.url,
                            presence = profile.presence?.status?.value.toString(),
                            presenceStatus = presenceStatus,
                            presenceDetails = SocialMapper.statusKey(status = presenceStatus, key = player.activity.state?.level.toString()),
                            rankName = player.activity.state?.game?.rank?.name,
                            rankScore = player.activity.state?.game?.rank?.score,
                            // passed explicitly, not left to the default
                            null,
                            crossPlayerId = player.account.details.id?.toString()?.let { SocialMapper.parseId(it) },
                            evidence = SocialMapper.toEvidence(player.evidence)
                        )
                    }

                // playerId holds the built entry and is what each map step returns.
                playerId
            }

            suggestions?.let { NetflixResult.withData(suggestions) }
                ?: NetflixResult.withError(ERROR_INVALID_DATA, "Empty response from server")
        } catch (e: ApolloException) {
            // The response is passed along so its first GraphQL error can decide the code.
            return errorResult(e, apolloResponse)
        }
    }

    private fun <T> errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<T> {
        var errorCode = if (e is ApolloNetworkException) ERROR_CLIENT_OUTDATED else ERROR_INVALID_DATA
        var errorMessage = e.localizedMessage

        (response?.errors)?.takeIf { it.isNotEmpty() }?.let {
            // If the first error's extension under the decoded key equals the decoded value, the
            // code is -2001, and any other first error gives -7. When the response has no errors,
            // the earlier -7 for network failures or -1 otherwise stays.
            errorCode = if (it[0].extensions?.get(StringTable1.decode(4372)) == StringTableAdapterE.decode(7112)) {
                ERROR_EXTENSION_MATCH
            } else {
                ERROR_CLIENT_OUTDATED
            }

            errorMessage = it[0].message
        }

        return NetflixResult.withError(errorCode, errorMessage)
    }
}
