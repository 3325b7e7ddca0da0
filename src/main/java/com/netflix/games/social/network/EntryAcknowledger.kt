/*
 * Acknowledges a fixed list of player entries with one GraphQL mutation and reports the outcome as
 * a NetflixResult. The constructor builds the mutation once, pairing each entry's ucid with a
 * timestamp. acknowledge() sends that mutation, then chooses success or failure from the
 * __typename of the result. Transport and assertion failures are caught and turned into error
 * codes, and the response is kept outside the try so its errors can supply the message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.nfgApolloClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeEntriesMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDelayedDelivery
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeCloudSaveDB
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeSocialDB
import java.time.Instant

/**
 *  Acknowledges the given entries, stamping each one with the time this object was created.
 */
class EntryAcknowledger(
    private val client: nfgApolloClient,
    private val entries: List<SocialPlayerEntry>
) {
    /**
     * The mutation is built at construction, so repeated acknowledge() calls resend the same
     * ISO-8601 timestamps rather than fresh ones.
     */
    private val mutation = AcknowledgeEntriesMutation(
        entries.map {
            SummarizeCloudSaveDB(
                it.ucid,
                Optional.Present(Instant.now().toString())
            )
        }
    )

    public suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        // Declared outside the try so the catch block can read errors from a response that arrived
        // but failed dataAssertNoErrors; it stays null when mutate itself throws.
        var response: ApolloResponse<AcknowledgeEntriesMutation.Data>? = null
        return try {
            response = client.mutate(mutation)
            val validEntries = response.dataAssertNoErrors.result
            when (validEntries.__typename) {
                SummarizeSocialDB.type.name -> {
                    // On success the caller gets back the same entries it passed in, not data from
                    // the server.
                    NetflixResult.withData(entries)
                }
                AchievementDelayedDelivery.type.name,
                AchievementNotificationSelected.type.name -> {
                    NetflixResult.withError(
                        -1,
                        validEntries.error?.message
                            ?: validEntries.failure?.message
                            ?: "Failed to acknowledge invitation"
                    )
                }
                else -> {
                    NetflixResult.withError(
                        -1,
                        "Unknown type: ${validEntries.__typename} returned"
                    )
                }
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            // Prefer the first GraphQL error of the response over the exception message
            var message = e.localizedMessage
            response?.errors?.let {
                if (it.isNotEmpty()) {
                    message = it[0].message
                }
            }
            NetflixResult.withError(code, message)
        }
    }
}
