/*
 * Deletes a cloud-save slot through a GraphQL mutation and turns the reply into a
 * MutateSlotResponse. DeleteRequest holds the game id, blob name, user id, trace id and the
 * UserAgent whose GraphQL client it uses. putMetric builds the mutation and sends it, then
 * classifies the reply in a fixed order: a matching error first, then a missing deleteSlot
 * payload, then the payload's typename. Every exit carries the trace id read from the response,
 * and only the GameplayEvent typename yields OK.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotMutation as readFieldAsS
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Sends the [readFieldAsS] mutation and maps its outcome to a [diff].
 */
internal class DeleteRequest(
    private val gameId: String,
    private val blobName: String?,
    private val userId: String,
    private val userAgent: UserAgent,
    private val traceId: String
) {

    /**
     * Issues the mutation.
     */
    suspend fun putMetric(): MutateSlotResponse {
        val query = readFieldAsS(
            gameId,
            blobName
        )
        // The client is fetched from userAgent on each call rather than kept in a field; the
        // traceId field goes in as profileGuid and userId as requestUuid.
        val apolloClient = userAgent.getGraphQLClient()
        val response = apolloClient.mutate(
            query,
            profileGuid = traceId,
            requestUuid = userId
        )
        // A matching error returns before the payload is read and is reported as
        // PLAYER_NOT_SELECTED, whatever deleteSlot holds.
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
        val cloudSaveGet = response.data?.deleteSlot
        val errorDetails = ResponseUtils.traceId(response)
        // A reply without a deleteSlot payload falls to the else branch and is reported as
        // NETWORK, the same status an unrecognised typename gets.
        if (cloudSaveGet != null) {
            val parsedMetadata = when (cloudSaveGet.typename) {
                // On success the slot id is deleteSuccess.slotClientId, or gameId when
                // deleteSuccess or that field is null; the snapshot id may stay null.
                GameplayEvent.metric.name -> MutateSlotResponse(
                    CloudSaveStatus.OK,
                    cloudSaveGet.deleteSuccess?.slotClientId ?: gameId,
                    cloudSaveGet.deleteSuccess?.lastSnapshotId,
                    null,
                    null,
                    userId,
                    null,
                    errorDetails
                )

                // On a conflict the current snapshot's id, base64 data and creation timestamp are
                // passed back, each null if any link in its chain is missing.
                ShouldEnablePlayerAttribution.type.name -> {
                    MutateSlotResponse(
                        CloudSaveStatus.SLOT_CONFLICT,
                        gameId,
                        cloudSaveGet.slotConflictError?.currentSnapshot?.snapshot?.id,
                        cloudSaveGet.slotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                        null,
                        userId,
                        cloudSaveGet.slotConflictError?.currentSnapshot
                            ?.snapshot?.createTimestamp?.toString(),
                        errorDetails
                    )
                }

                LeaderboardEventStarted.type.name -> CloudSaveMapper.toInfo(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_NAME_NOT_FOUND,
                    null,
                    null,
                    errorDetails
                )

                // Only this branch forwards a description from the response, taken from
                // validationError.
                SocialBlockStatusUpdated.type.name -> CloudSaveMapper.toInfo(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    cloudSaveGet.validationError?.description,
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
