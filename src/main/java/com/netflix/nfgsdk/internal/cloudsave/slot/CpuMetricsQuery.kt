/*
 * Runs one GraphQL query for a list of slots and returns only their slot IDs, wrapped with the
 * response's trace ID; a response error code short-circuits into an error result instead.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.games.NetflixResult
import com.netflix.games.TracedResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.impl.errorCode
import com.netflix.nfgsdk.internal.graphql.impl.traceId

class CpuMetricsQuery(
    private val userAgent: UserAgent,
    private val requestUuid: String,
) {

    suspend fun fetch(): TracedResult<List<String>> {
        val response = userAgent.getGraphQLClient().query(
            CpuMetrics(),
            requestUuid = requestUuid
        )

        // An error code returns early, so the data read below only runs on responses without one.
        response.errorCode()
            ?.run {
                return TracedResult(
                    NetflixResult.withError(this),
                    response.traceId()
                )
            }

        val slots = response.dataAssertNoErrors().slots
        val traceId = response.traceId()

        return TracedResult(
            NetflixResult.withData(slots.map { it.slotId }),
            traceId
        )
    }
}
