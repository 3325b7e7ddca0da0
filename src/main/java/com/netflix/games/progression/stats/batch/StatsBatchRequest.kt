/*
 * Sends a list of Stats to the server as one GraphQL mutation and maps the reply back to one
 * RequestResult per stat, in input order. The stats are turned into StatInput items once, at
 * construction, and wrapped in a SubmitStatsBatchMutation. submit then runs that mutation and
 * blocks the calling thread until it finishes. If the reply list has a different length from the
 * input, every stat gets the same -1 error; otherwise replies are paired with stats by index.
 * Request failures are not returned as results but thrown as a StatsException carrying a negative
 * code.
 */
package com.netflix.games.progression.stats.batch

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.StatsUtilities
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.network.request.priority.RequestPriority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveWriteRequest as StatArchived
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput as StatInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected as StatNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerCharacteristics as StatSubmitted
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import kotlinx.coroutines.runBlocking
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Represents a batch request of multiple stat records. The returned result may contain a mixture of success and failures.
 */
class StatsBatchRequest(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val clientId: String?
) : StatsBatchApi {
    /**
     * Each StatInput takes the stat's name, its value narrowed to Int and its uniqueKey, and the
     * order of stats is kept.
     */
    private val ids: List<StatInput> = stats.map { StatInput(it.name, it.value.toInt(), it.uniqueKey) }
    val request = SubmitStatsBatchMutation(ids)

    @Throws(StatsException::class)
    override fun submit(): List<RequestResult<SubmitStatRecordResult>> = runBlocking {
        val tag = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6472)
        Log.d(tag, "executing SubmitStatsBatchRequest")
        stats.forEach { Log.d(tag, it.toString()) }
        // Stays null when the request itself fails, so only errors of a received response are inspected
        var response: ApolloResponse<SubmitStatsBatchMutation.Data>? = null
        try {
            // The first stat's name serves as the request uuid. An empty stats list makes first()
            // throw NoSuchElementException, which the ApolloException handler below does not
            // catch.
            response = userAgent.getGraphQLClient().mutate(
                request,
                RequestPriority.NORMAL,
                clientId,
                requestUuid = ids.first().statDefinitionName
            )

            // dataAssertNoErrors throws when the response has errors or no data. Control then
            // reaches the catch with response already set, so its errors can be inspected there.
            toResults(response.dataAssertNoErrors.ngpStat_submitStatValuesAsInts, ResponseUtils.traceId(response))
        } catch (e: ApolloException) {
            Log.e(tag, "${u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(5605)}${e.localizedMessage}")
            // -1 is the fallback code. A network failure gives -7, and a received GraphQL error
            // whose extensions entry matches the expected value gives -8.
            var exceptionCode = -1
            if (e is ApolloNetworkException) {
                exceptionCode = -7
            } else {
                response?.errors?.let {
                    // A single matching error is enough for -8. If no response arrived and the
                    // failure was not a network one, the code stays -1.
                    if (it.isNotEmpty() && it.find { error -> error.extensions?.get(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(4171)) == u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(5607) } != null) {
                        exceptionCode = -8
                    }
                }
            }
            // The ApolloException is kept as the cause.
            throw StatsException(exceptionCode, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(6473), e)
        }
    }

    private fun toResults(results: List<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt>?, requestId: String?): List<RequestResult<SubmitStatRecordResult>> {
        val tag = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(6472)
        // Results cannot be paired by index if the list is null or its length differs. For
        // example, 3 stats with 2 results produce three -1 errors.
        return if (results == null || results.size != stats.size) {
            Log.e(
                tag,
                "${u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(6474)}${results?.size}${u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(6475)}${stats.size}"
            )

            StatsUtilities.submitAll(-1, stats, requestId)
        } else {
            // index links each result to stats[index], so the server must return results in
            // request order.
            results.mapIndexed { index, result ->
                val statResult: NetflixResult<SubmitStatRecordResult> = when (result.__typename) {
                    StatSubmitted.objectType.name -> {
                        // If the success typename arrives without the success fragment, the result
                        // is still a success, with a null aggregated stat.
                        val data = result.statOutcome.onNGPStat_SubmitStatValueAsIntSuccess
                        val aggregatedStat = data?.let {
                            AggregatedStat(it.statDefinitionName, it.aggregatedStatValue)
                        }
                        // The returned record is rebuilt from the local stat, not from the
                        // server's data.
                        NetflixResult.withData(SubmitStatRecordResult(StatsUtilities.toStatRecord(stats[index]), aggregatedStat))
                    }
                    // Not-found and archived outcomes become errors -3001 and -3003 for that stat
                    // alone; the other stats' results are unaffected.
                    StatNotFound.type.name -> {
                        NetflixResult.withError(-3001, "Stat name \"${stats[index].name}\" not found")
                    }
                    StatArchived.type.name -> {
                        NetflixResult.withError(-3003, "Stat name \"${stats[index].name}\" has been archived")
                    }
                    else -> {
                        // Any other typename is logged and reported as -1 for that stat only.
                        Log.e(tag, "Unknown typename: ${result.__typename}")
                        NetflixResult.withError(-1, "Unknown typename in response when submitting stat record {\"${stats[index].name}\", ${stats[index].value}}")
                    }
                }
                // Every result carries the response's trace id as its request id.
                RequestResult(statResult, requestId)
            }
        }
    }

    companion object
}
