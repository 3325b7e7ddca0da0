/*
 * Sends one GraphQL add-block mutation for metricName and maps its answer, which arrives as
 * several inline-fragment fields, to a NetflixResult of SocialOperationResult. submit keeps no
 * state, so each call sends a new mutation and returns one result.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer1
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput

/**
 * Blocks the player metricName names (NgpPlayerPrivacyAddBlock): success answers the blocked id;
 * blocking oneself, a block already there and a player not found have their codes.
 */
class SubmitMetric(
    private val metricClient: GraphQLClient, private val metricName: String
) {
    suspend fun submit(): NetflixResult<SocialOperationResult> {
        return try {
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those answers go to the catch with -1 and never reach the branches
            // below.
            val metric = metricClient.mutate(CpuFrequencyMetricsCollectorInitializer1(AddPlayerBlockInput(metricName)))
                .dataAssertNoErrors.ngpPlayerPrivacy_addPlayerBlock
            val success = metric.onNGPPlayerPrivacy_AddPlayerBlockSuccess
            // Only the first matching branch runs, so a success is never reported as an error. A
            // success that lacks a blockedId falls back to -1, with a message that mentions
            // friends ids. Any answer field not listed here ends in -6201.
            when {
                success != null -> success.blockedId?.let { SystemMetricsCollector.CompositeMetrics.success(it) }
                    ?: SystemMetricsCollector.CompositeMetrics.error(-1, "Null friends id response from server")
                metric.onNGPPlayerPrivacy_SelfPlayerBlockError != null ->
                    SystemMetricsCollector.CompositeMetrics.error(-6202, metric.onNGPPlayerPrivacy_SelfPlayerBlockError.description)
                metric.onNGPPlayerPrivacy_DuplicatePlayerBlockError != null ->
                    SystemMetricsCollector.CompositeMetrics.error(-6204, metric.onNGPPlayerPrivacy_DuplicatePlayerBlockError.description)
                metric.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError != null ->
                    SystemMetricsCollector.CompositeMetrics.error(-6205, metric.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError.description)
                else -> SystemMetricsCollector.CompositeMetrics.error(-6201, "unknown error response from server")
            }
        } catch (ex: ApolloException) {
            // Transport failures (ApolloNetworkException) give -7; every other ApolloException,
            // including GraphQL errors raised by dataAssertNoErrors, gives -1 with its localized
            // message.
            NetflixResult.withError(if (ex is ApolloNetworkException) -7 else -1, ex.localizedMessage)
        }
    }
}
