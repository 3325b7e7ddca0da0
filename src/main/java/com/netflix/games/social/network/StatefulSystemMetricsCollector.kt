/*
 * Sends one presence update for the given model as a GraphQL mutation and reports the outcome as a
 * NetflixResult carrying the model id. updatePresence builds the input, calls client.mutate and
 * maps an explicit success flag to a success result; every other outcome becomes an error code
 * instead of a thrown exception.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.PresenceModel
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.UpdatePresenceMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInput

internal class StatefulSystemMetricsCollector(
    private val client: GraphQlClient,
    private val model: PresenceModel,
    private val presenceId: String?
) {
    suspend fun updatePresence(): NetflixResult<SocialOperationResult> {
        try {
            // presentIfNotNull marks null values as absent, so they are left out of the input
            // rather than sent as explicit nulls.
            val input = PresenceInput(
                platform = Optional.presentIfNotNull(model.platform),
                presenceId = Optional.presentIfNotNull(presenceId),
                osVersion = Optional.presentIfNotNull(model.osVersion),
                appVersion = Optional.presentIfNotNull(model.appVersion),
                locale = Optional.presentIfNotNull(model.locale)
            )

            val mutation = UpdatePresenceMutation(input)
            val response = client.mutate(mutation)
            val data = response.dataAssertNoErrors.updatePresence ?: return NetflixResult.withError(-1, "Empty response from server")
            // A false or a null success flag both lead to -6401.
            if (data.result.success == true) {
                return SystemMetricsCollector.CompositeMetrics.success(model.id)
            } else {
                return SystemMetricsCollector.CompositeMetrics.error(-6401, null)
            }
        } catch (e: ApolloException) {
            // -7 for network failures, -1 for any other Apollo failure.
            val code = if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
