/*
 * Sends one slot mutation carrying a base64 payload and the known snapshot ID, then turns the
 * GraphQL reply into a MutateSlotResponse. A player-not-selected error is checked first; otherwise
 * the reply's __typename picks the status. Only the success and conflict branches build the
 * response directly, with snapshot fields. Any reply with no mutateSlot data, or with an unmatched
 * __typename, falls through to GENERIC_ERROR. All inputs are fixed private vals, so each call to
 * mutate sends the same request.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SlotResponseStatus
import com.netflix.nfgsdk.internal.cloudsave.response.SlotResponseFactory
import com.netflix.nfgsdk.internal.graphql.data.MutateSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.hasPlayerNotSelectedError
import com.netflix.nfgsdk.internal.graphql.impl.traceId

internal class SlotMutation(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val base64String: String
) {

    suspend fun mutate(): MutateSlotResponse {
        // The payload goes as a separate argument after null, not inside MutateSlotMutation, which
        // only gets the slot and snapshot IDs; requestUuid is passed by name.
        val response = userAgent.getGraphQLClient().mutate(
            MutateSlotMutation(slotId, snapshotId),
            null,
            base64String,
            requestUuid = requestUuid,
        )

        // This is checked before any data is read, so this status wins even if the reply also
        // carries mutateSlot data.
        if (response.hasPlayerNotSelectedError()) {
            return SlotResponseFactory.createResponse(
                slotId,
                requestUuid,
                SlotResponseStatus.PLAYER_NOT_SELECTED,
                null,
                null,
                response.traceId()
            )
        }

        val data = response.data
        val mutateSlot = data?.mutateSlot
        val traceId = response.traceId()

        if (mutateSlot != null) {
            // The result kind is told apart by its GraphQL __typename
            when (mutateSlot.__typename) {

                // The returned slotId comes from the reply when present and falls back to the
                // requested one. For example, a null onSuccess gives back the caller's slotId with
                // a null currentSnapshotId.
                GameplayEvent.type.name -> {
                    return MutateSlotResponse(
                        responseStatus = SlotResponseStatus.SUCCESS,
                        slotId = mutateSlot.onSuccess?.slotId ?: slotId,
                        currentSnapshotId = mutateSlot.onSuccess?.snapshotId,
                        base64String = null,
                        errorDescription = null,
                        requestUuid = requestUuid,
                        remoteTimestamp = null,
                        traceId = traceId
                    )
                }

                // All three values come from the same onConflict snapshot. Any null link in a
                // chain makes that value null without affecting the others, and the timestamp is
                // turned into a string by toString.
                ShouldEnablePlayerAttribution.type.name -> {
                    val currentSnapshotId = mutateSlot.onConflict
                        ?.currentSnapshot
                        ?.slotSnapshot
                        ?.snapshotId
                    val base64String = mutateSlot.onConflict
                        ?.currentSnapshot
                        ?.slotSnapshot
                        ?.data
                        ?.base64String
                    val remoteTimestamp = mutateSlot.onConflict
                        ?.currentSnapshot
                        ?.slotSnapshot
                        ?.timestamp
                        ?.toString()

                    return MutateSlotResponse(
                        responseStatus = SlotResponseStatus.CONFLICT,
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

                // Only this branch passes an error description, taken from onError; it can be
                // null.
                SocialBlockStatusUpdated.type.name -> {
                    val socialErrorDescription = mutateSlot.onError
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

        // Reached when data or mutateSlot is null, or when the __typename matches no branch; the
        // trace ID is still kept.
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
