/*
 * Fetches slot client ids with a GraphQL query and wraps them in a ResultHolder together with the
 * response's trace id. If the response has an error code, it wraps that error instead.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder as DetailedResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Runs the [CpuMetrics] query and maps each returned entry to a string.
 */
internal class GetIdsRequest(
    private val userAgent: UserAgent,
    private val traceId: String
) {

    /**
     * Issues the query.
     */
    suspend fun diff(): DetailedResult<List<String>> {
        val query = CpuMetrics()
        val apolloClient = userAgent.getGraphQLClient()
        val response = apolloClient.query(
            query,
            requestUuid = traceId
        )

        // Any non-null error code ends the call here as a failed result; the slot data is read
        // only when this check gives null.
        ResponseUtils.errorCode(response)?.let {
            return DetailedResult(
                NetflixResult.withError(it),
                ResponseUtils.traceId(response)
            )
        }

        val cloudSaveGetPlayerSlots = response.dataAssertNoErrors
        val clientErrorDetails = ResponseUtils.traceId(response)
        // Null entries in ngpProgress_slots are dropped and the order is kept, duplicates are not
        // removed, and an empty list gives an empty successful result.
        return DetailedResult(
            NetflixResult.withData(
                cloudSaveGetPlayerSlots.ngpProgress_slots.filterNotNull().map { playerSlot ->
                    playerSlot.slotClientId
                }
            ),
            clientErrorDetails
        )
    }
}
