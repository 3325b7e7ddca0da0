/*
 * Reads the current state of one slot with a GraphQL query and maps the reply onto the same
 * MutateSlotResponse shape used by mutations, through the CloudSaveStatus and CloudSaveMapper
 * aliases. An error code in the response returns early with a status derived from that code.
 * Otherwise the slot's __typename picks between an OK result with snapshot fields, two error
 * results, or the NETWORK fallback.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as SlotResponseStatus
import com.netflix.nfgsdk.internal.cloudsave.d.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper as SlotResponseFactory
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery as SlotState
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

internal class SlotStateQuery(
    private val slotId: String,
    private val userAgent: UserAgent,
    private val requestUuid: String
) {

    /**
     * Unlike the mutation, this query sends no payload, only the slot ID and requestUuid.
     */
    suspend fun fetch(): MutateSlotResponse {
        val response = userAgent.getGraphQLClient().query(
            SlotState(slotId),
            requestUuid = requestUuid
        )

        // The status comes from SlotResponseStatus.fromCode applied to the code itself, so it
        // varies with the code rather than being fixed.
        ResponseUtils.errorCode(response)
            ?.run {
                return SlotResponseFactory.toInfo(
                    slotId,
                    requestUuid,
                    SlotResponseStatus.fromCode(this),
                    null,
                    null,
                    ResponseUtils.traceId(response)
                )
            }

        val data = response.data
        val gameSlot = data?.ngpProgress_slot
        val traceId = ResponseUtils.traceId(response)

        if (gameSlot != null) {
            // The result kind is told apart by its GraphQL __typename
            when (gameSlot.__typename) {
                // The snapshot ID, payload and create timestamp are read from the same
                // currentSnapshot. A missing snapshot gives OK with all three null, so OK does not
                // by itself mean a payload is present.
                GetPlayerAuthCodeEnd.metric.name -> {
                    val currentSnapshotId = gameSlot.onNGPProgress_Slot
                        ?.currentSnapshot
                        ?.snapshot
                        ?.id
                    val base64String = gameSlot.onNGPProgress_Slot
                        ?.currentSnapshot
                        ?.snapshot
                        ?.directDownload
                        ?.base64Data
                    val remoteTimestamp = gameSlot.onNGPProgress_Slot
                        ?.currentSnapshot
                        ?.snapshot
                        ?.createTimestamp
                        ?.toString()
                    return MutateSlotResponse(
                        responseStatus = SlotResponseStatus.OK,
                        slotId = slotId,
                        currentSnapshotId = currentSnapshotId,
                        base64String = base64String,
                        errorDescription = null,
                        requestUuid = requestUuid,
                        remoteTimestamp = remoteTimestamp,
                        traceId = traceId
                    )
                }

                // This status carries neither a payload nor a description.
                LeaderboardEventStarted.type.name -> {
                    return SlotResponseFactory.toInfo(
                        slotId,
                        requestUuid,
                        SlotResponseStatus.BLOB_NAME_NOT_FOUND,
                        null,
                        null,
                        traceId
                    )
                }

                // The description comes from onNGPProgress_ValidationError and may be null.
                SocialBlockStatusUpdated.type.name -> {
                    val socialErrorDescription = gameSlot.onNGPProgress_ValidationError
                        ?.description
                    return SlotResponseFactory.toInfo(
                        slotId,
                        requestUuid,
                        SlotResponseStatus.BLOB_NAME_INVALID,
                        null,
                        socialErrorDescription,
                        traceId
                    )
                }
            }
        }

        // Any reply without slot data, or with a __typename that no branch matches, ends here.
        return SlotResponseFactory.toInfo(
            slotId,
            requestUuid,
            SlotResponseStatus.NETWORK,
            null,
            null,
            traceId
        )
    }
}
