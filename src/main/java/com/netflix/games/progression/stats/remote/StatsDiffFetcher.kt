/*
 * Fetches one aggregated stat value over GraphQL and wraps the outcome, with the response's trace
 * id, in a results holder. fetchDiff blocks the calling thread and sends the query with setId as
 * the request UUID. It then branches on the __typename of the returned field. The
 * CloudSaveReadRequest type yields the stat's name and integer value, or error -1 if the success
 * part is absent. Two other typenames give -3001 and -3002, and any other value gives -1. Apollo
 * failures become -7 for network errors, -8 for one matching response error, and -1 otherwise.
 */
package com.netflix.games.progression.stats.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.ResultHolder as results
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as AggregatedStatQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementShowNotification
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveReadRequest
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import kotlinx.coroutines.runBlocking
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6d0u6e6u6f1u6e0u6c1

class StatsDiffFetcher(val userAgent: UserAgent) {
    fun fetchDiff(key: String, setId: String): results<AggregatedStat> = runBlocking {
        // Stays null when the request itself fails, so no meta can be derived from it
        var response: ApolloResponse<AggregatedStatQuery.Data>? = null
        // Only ApolloException is caught, so other exceptions thrown in this block propagate out
        // of fetchDiff.
        try {
            response = userAgent.getGraphQLClient().query(AggregatedStatQuery(key), requestUuid = setId)
            // dataAssertNoErrors throws an ApolloException when the response has errors, so
            // control reaches the catch block with response already set.
            val aggregatedStat = response.dataAssertNoErrors.ngpStat_aggregatedStatValue
            // A null field gives a null typename, which falls through to the else branch.
            when (aggregatedStat?.__typename) {
                CloudSaveReadRequest.type.name -> {
                    // data is null when the outcome is not the success variant.
                    val data = aggregatedStat?.aggregatedStatOutcome?.onNGPStat_StatValueSuccess
                    if (data != null) {
                        val network = NetflixResult.withData(
                            AggregatedStat(
                                data.statDefinitionName,
                                data.aggregatedStatValueAsInt
                            )
                        )
                        val meta = ResponseUtils.traceId(response)
                        results(
                            result = network,
                            traceId = meta
                        )
                    } else {
                        val network = NetflixResult.withError<AggregatedStat>(-1, "Invalid response from server")
                        val meta = ResponseUtils.traceId(response)
                        results(
                            result = network,
                            traceId = meta
                        )
                    }
                }

                ExternalControllerConnected.type.name -> {
                    val network = NetflixResult.withError<AggregatedStat>(-3001)
                    val meta = ResponseUtils.traceId(response)
                    results(result = network, traceId = meta)
                }

                AchievementShowNotification.type.name -> {
                    val network = NetflixResult.withError<AggregatedStat>(-3002)
                    val meta = ResponseUtils.traceId(response)
                    results(result = network, traceId = meta)
                }

                else -> {
                    val network = NetflixResult.withError<AggregatedStat>(-1)
                    val meta = ResponseUtils.traceId(response)
                    results(result = network, traceId = meta)
                }
            }
        } catch (e: ApolloException) {
            if (e is ApolloNetworkException) {
                val network = NetflixResult.withError<AggregatedStat>(-7)
                // If the query itself threw, response is still null and no trace id is attached.
                val meta = response?.let { ResponseUtils.traceId(it) }
                results(result = network, traceId = meta)
            } else {
                // A response exists here only when dataAssertNoErrors threw. The first error whose
                // extensions entry matches the expected value turns the result into -8, which
                // returns early from runBlocking.
                if (response?.hasErrors() == true) {
                    response.errors?.find {
                        it.extensions?.get(
                            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(4171)
                        ) == u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(5607)
                    }?.let {
                        val network = NetflixResult.withError<AggregatedStat>(-8)
                        val meta = ResponseUtils.traceId(response)
                        return@runBlocking results(result = network, traceId = meta)
                    }
                }
                // Every other Apollo failure, including errors without the matching extension,
                // falls back to -1.
                val network = NetflixResult.withError<AggregatedStat>(-1)
                val meta = response?.let { ResponseUtils.traceId(it) }
                results(result = network, traceId = meta)
            }
        }
    }
}
