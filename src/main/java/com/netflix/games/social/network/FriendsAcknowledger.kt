/*
 * Sends one acknowledgement mutation for a fixed list of social players and turns the reply into a
 * NetflixResult. The mutation is built once, when the object is constructed, from each player's
 * ucid. acknowledge() returns the same players when the reply is a success type. It returns an
 * error result with code -1 when the reply is an error type, a validation-error type or an unknown
 * type. An ApolloException becomes code -7 for network failures and -1 otherwise, and the first
 * GraphQL error's message, when one exists, replaces the exception message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.d.putMetric
import com.netflix.nfgsdk.internal.graphql.data.MetricsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeFriendsError
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeFriendsSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeFriendsValidationError
import java.time.Instant

internal class FriendsAcknowledger(

    private val client: putMetric, private val players: List<SocialPlayerEntry>
) {
    /**
     * Instant.now() runs at construction, not inside acknowledge, so every call resends the same
     * timestamps.
     */
    private val mutation = MetricsMutation(
        players.map { entry ->
            AcknowledgeFriendInput(entry.ucid, Optional.Present(Instant.now().toString()))
        }
    )

    suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        // This is declared outside the try so the catch path can still read GraphQL errors from a
        // response whose data assertion threw.
        var response: ApolloResponse<*>? = null
        // Every branch of the try returns, so e is only ever bound to the caught exception.
        val e: ApolloException = try {
            response = client.putMetric(mutation)
            val socialDB = response.dataAssertNoErrors as MetricsMutation.Data
            return when (socialDB.metric.typeName) {
                AcknowledgeFriendsSuccess.type.name -> {
                    NetflixResult.withData(players)
                }
                AcknowledgeFriendsError.type.name, AcknowledgeFriendsValidationError.type.name -> {
                    // When both messages are present, the validation message takes precedence over
                    // the error message.
                    val message = socialDB.metric.valid?.message ?: socialDB.metric.error?.message
                    NetflixResult.withError(-1, message ?: "Failed to acknowledge friend")
                }
                else -> {
                    NetflixResult.withError(-1, "Unknown type: ${socialDB.metric.typeName} returned")
                }
            }
        } catch (ex: ApolloException) {
            ex
        }
        val code = when (e) {
            is ApolloNetworkException -> -7
            else -> -1
        }
        var msg = e.localizedMessage
        val errors = response?.errors
        if (!errors.isNullOrEmpty()) {
            msg = errors[0].message
        }
        return NetflixResult.withError(code, msg)
    }
}
