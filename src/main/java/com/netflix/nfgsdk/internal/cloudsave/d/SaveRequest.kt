/*
 * Saves a cloud-save slot through a GraphQL mutation and turns the reply into a
 * MutateSlotResponse. diff builds the mutation from the game id, the optional slot id, the slot
 * name and CloudSaveMapper's checksum of that name. It sends the mutation through the UserAgent's
 * GraphQL client without user tokens, then classifies the reply in a fixed order: a matching
 * error, then a missing ngpProgress_saveSlot payload, then the payload's __typename. The trace id
 * read from the response travels on every result, and both an unrecognised typename and a missing
 * payload become NETWORK.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation as hasNext
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeError
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Sends the [hasNext] mutation and maps its outcome to a [diff].
 */
internal class SaveRequest(
    private val gameId: String,
    private val slotId: String?,
    private val slotName: String,
    private val userId: String,
    private val userAgent: UserAgent,
    private val traceId: String
) {

    /**
     * Issues the mutation.
     */
    suspend fun diff(): MutateSlotResponse {
        // The fourth argument is derived from slotName, so changing slotName changes both the
        // third and the fourth arguments.
        val mutation = hasNext(
            gameId,
            slotId,
            slotName,
            CloudSaveMapper.checksum(slotName)
        )
        val apolloClient = userAgent.getGraphQLClient()
        // addUserTokens is set to false here, which DeleteRequest does not pass; traceId goes in
        // as profileGuid and userId as requestUuid.
        val response = apolloClient.mutate(
            mutation,
            profileGuid = traceId,
            addUserTokens = false,
            requestUuid = userId
        )
        // This check runs before the payload is read, so a matching error is reported as
        // PLAYER_NOT_SELECTED even when ngpProgress_saveSlot is present.
        if (ResponseUtils.hasMatchingError(response)) {
            return CloudSaveMapper.toInfo(
                gameId,
                userId,
                CloudSaveStatus.PLAYER_NOT_SELECTED,
                null,
                null,
                ResponseUtils.traceId(response)
            )
        }
        val updatePlayerSlotName = response.data?.ngpProgress_saveSlot
        val errorDetails = ResponseUtils.traceId(response)
        if (updatePlayerSlotName != null) {
            val parsedMetadata = when (updatePlayerSlotName.__typename) {
                // On success the result carries gameId rather than the slotId field. It takes the
                // snapshot id and timestamp from snapshotLite and passes the requested slotName as
                // the fourth argument instead of anything read from the response.
                GetPlayerIdentitiesResponse.metric.name -> MutateSlotResponse(
                    CloudSaveStatus.OK,
                    gameId,
                    updatePlayerSlotName.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.id,
                    slotName,
                    null,
                    userId,
                    updatePlayerSlotName.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.createTimestamp
                        ?.toString(),
                    errorDetails
                )

                // On a conflict with details, the server's current snapshot id, base64 data and
                // creation timestamp are returned, each null if any link of its chain is missing.
                ShouldEnablePlayerAttribution.type.name -> MutateSlotResponse(
                    CloudSaveStatus.SLOT_CONFLICT,
                    gameId,
                    updatePlayerSlotName.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.id,
                    updatePlayerSlotName.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                    null,
                    userId,
                    updatePlayerSlotName.onNGPProgress_SlotConflictError
                        ?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
                    errorDetails
                )

                // This typename also gives SLOT_CONFLICT, but with no snapshot data; in
                // DeleteRequest the same typename maps to BLOB_NAME_NOT_FOUND instead.
                LeaderboardEventStarted.type.name -> MutateSlotResponse(
                    CloudSaveStatus.SLOT_CONFLICT,
                    gameId,
                    null,
                    null,
                    null,
                    userId,
                    null,
                    errorDetails
                )

                LeaderboardEventCompleted.type.name -> CloudSaveMapper.toInfo(
                    gameId,
                    userId,
                    CloudSaveStatus.INTERNAL,
                    null,
                    null,
                    errorDetails
                )

                SocialActionSelected.type.name -> CloudSaveMapper.toInfo(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_LIMIT_EXCEEDED,
                    null,
                    null,
                    errorDetails
                )

                GetPlayerAuthCodeError.metric.name -> CloudSaveMapper.toInfo(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_SIZE_LIMIT_EXCEEDED,
                    null,
                    null,
                    errorDetails
                )

                // Only this branch carries a description, read from onNGPProgress_ValidationError.
                SocialBlockStatusUpdated.type.name -> CloudSaveMapper.toInfo(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    updatePlayerSlotName.onNGPProgress_ValidationError?.description,
                    errorDetails
                )

                else -> CloudSaveMapper.toInfo(
                    gameId,
                    userId,
                    CloudSaveStatus.NETWORK,
                    null,
                    null,
                    errorDetails
                )
            }
            return parsedMetadata
        } else {
            // A reply whose data or ngpProgress_saveSlot is null lands here.
            return CloudSaveMapper.toInfo(
                gameId,
                userId,
                CloudSaveStatus.NETWORK,
                null,
                null,
                errorDetails
            )
        }
    }
}
