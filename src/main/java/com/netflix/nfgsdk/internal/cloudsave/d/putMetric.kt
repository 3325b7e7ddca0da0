package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.games.NetflixResult
import com.netflix.games.getMetric as DetailedResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.impl.diff as errorCodeOf
import com.netflix.nfgsdk.internal.graphql.impl.set as errorDetailsOf

/**
 * Runs the [CpuMetrics] query and maps each returned entry to a string.
 */
internal class putMetric(
    private val userAgent: UserAgent,
    private val traceId: String
) {

    /**
     * Issues the query.
     */
    suspend fun diff(): DetailedResult<List<String>> {
        val query = CpuMetrics()
        val apolloClient = userAgent.getMetrics()
        val response = apolloClient.diff(
            query,
            callerTraceId = traceId
        )

        // Any error code returns early, so the cast below is reached only when errorCodeOf gives
        // null.
        errorCodeOf(response)?.let {
            return DetailedResult(
                NetflixResult.withError(it),
                errorDetailsOf(response)
            )
        }

        val cloudSaveGetPlayerSlots = (response.dataAssertNoErrors() as CpuMetrics.putMetric)
        val clientErrorDetails = errorDetailsOf(response)
        // There is one string per returned entry, in the order the server sent them. An empty list
        // gives an empty successful result.
        return DetailedResult(
            NetflixResult.withData(
                cloudSaveGetPlayerSlots.getMetric().map { playerSlot ->
                    playerSlot.diff()
                }
            ),
            clientErrorDetails
        )
    }
}
