package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SlotResponseStatus
import com.netflix.nfgsdk.internal.cloudsave.response.SlotResponseFactory
import com.netflix.nfgsdk.internal.graphql.data.SlotState
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.errorCode
import com.netflix.nfgsdk.internal.graphql.impl.traceId

/**
 * Reads one cloud-save slot and maps the GraphQL result to a MutateSlotResponse, picking the
 * status from the error code or the result's __typename.
 */
internal class SlotStateQuery(
    private val slotId: String,
    private val userAgent: UserAgent,
    private val requestUuid: String
) {

    suspend fun fetch(): MutateSlotResponse {
        val response = userAgent.getGraphQLClient().query(
            SlotState(slotId),
            requestUuid = requestUuid
        )

        // An error code takes precedence over any data. The status comes from the code and the
        // body is not read.
        response.errorCode()
            ?.run {
                return SlotResponseFactory.createResponse(
                    slotId,
                    requestUuid,
                    SlotResponseStatus.fromErrorCode(this),
                    null,
                    null,
                    response.traceId()
                )
            }

        val data = response.data
        val gameSlot = data?.gameSlot
        val traceId = response.traceId()

        if (gameSlot != null) {
            // The result kind is told apart by its GraphQL __typename
            when (gameSlot.__typename) {
                // Slot-found branch. Each field is null if any link of the onSlotFound chain is
                // missing, yet the status stays SUCCESS.
                GetPlayerAuthCodeEnd.type.name -> {
                    val currentSnapshotId = gameSlot.onSlotFound
                        ?.currentSnapshot
                        ?.slotSnapshot
                        ?.snapshotId
                    val base64String = gameSlot.onSlotFound
                        ?.currentSnapshot
                        ?.slotSnapshot
                        ?.data
                        ?.base64String
                    // The safe call keeps a missing timestamp as null rather than the text "null".
                    val remoteTimestamp = gameSlot.onSlotFound
                        ?.currentSnapshot
                        ?.slotSnapshot
                        ?.timestamp
                        ?.toString()
                    return MutateSlotResponse(
                        responseStatus = SlotResponseStatus.SUCCESS,
                        slotId = slotId,
                        currentSnapshotId = currentSnapshotId,
                        base64String = base64String,
                        errorDescription = null,
                        requestUuid = requestUuid,
                        remoteTimestamp = remoteTimestamp,
                        traceId = traceId
                    )
                }

                LeaderboardEventStarted.type.name -> {
                    return SlotResponseFactory.createResponse(
                        slotId,
                        requestUuid,
                        SlotResponseStatus.SLOT_UNAVAILABLE,
                        null,
                        null,
                        traceId
                    )
                }

                SocialBlockStatusUpdated.type.name -> {
                    // The description may be null; SOCIAL_ERROR alone marks the outcome.
                    val socialErrorDescription = gameSlot.onError
                        ?.description
                    return SlotResponseFactory.createResponse(
                        slotId,
                        requestUuid,
                        SlotResponseStatus.SOCIAL_ERROR,
                        null,
                        socialErrorDescription,
                        traceId
                    )
                }
            }
        }

        // Reached when data or gameSlot is null, or when __typename matches none of the three
        // branches above.
        return SlotResponseFactory.createResponse(
            slotId,
            requestUuid,
            SlotResponseStatus.GENERIC_ERROR,
            null,
            null,
            traceId
        )
    }
}
