package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.a.setIsValid
import com.netflix.nfgsdk.internal.cloudsave.set as CloudSaveStatus
import com.netflix.nfgsdk.internal.graphql.data.hasNext
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeError
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.putMetric as isPlayerNotSelected
import com.netflix.nfgsdk.internal.graphql.impl.set as errorDetailsOf

/**
 * Sends the [hasNext] mutation and maps its outcome to a [diff].
 */
internal class set(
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
    suspend fun diff(): diff {
        // The fourth argument is derived from slotName, so it always matches the name being sent.
        val mutation = hasNext(
            gameId,
            slotId,
            slotName,
            setIsValid.putMetric
                .putMetric(slotName)
        )
        val apolloClient = userAgent.getMetrics()
        val response = apolloClient.diff(
            mutation,
            null,
            traceId,
            false,
            userId
        )
        // The player-not-selected check runs before the payload is read, so that status wins even
        // when data is present.
        if (isPlayerNotSelected(response)) {
            return setIsValid.putMetric.putMetric(
                gameId,
                userId,
                CloudSaveStatus.PLAYER_NOT_SELECTED,
                null,
                null,
                errorDetailsOf(response)
            )
        }
        // A missing payload and a payload of another type both give null here, which leads to the
        // NETWORK result at the end.
        val updatePlayerSlotName = (response.data as hasNext.getMetric?)?.CompositeMetrics()
        val errorDetails = errorDetailsOf(response)
        if (updatePlayerSlotName != null) {
            // Codes are matched by enum constant name. A code string that matches no constant
            // falls to the else branch and is reported as NETWORK.
            val parsedMetadata = when (updatePlayerSlotName.diff()) {
                // On success, slotName echoes the requested name, while the other slot fields come
                // from the nested payload.
                GetPlayerIdentitiesResponse.set.diff().name -> diff(
                    CloudSaveStatus.OK,
                    gameId,
                    updatePlayerSlotName.putMetric()?.CompositeMetrics()?.putMetric()?.CompositeMetrics()?.getMetric(),
                    slotName,
                    null,
                    userId,
                    updatePlayerSlotName.putMetric()?.CompositeMetrics()?.putMetric()?.CompositeMetrics()?.putMetric()
                        .toString(),
                    errorDetails
                )

                // For a slot conflict, the conflicting slot's fields are passed on. Any null link
                // in the chain gives null for that field.
                ShouldEnablePlayerAttribution.putMetric.putMetric().name -> diff(
                    CloudSaveStatus.SLOT_CONFLICT,
                    gameId,
                    updatePlayerSlotName.set()?.diff()?.set()?.set(),
                    updatePlayerSlotName.set()?.diff()?.set()?.diff()?.diff(),
                    null,
                    userId,
                    updatePlayerSlotName.set()
                        ?.diff()?.set()?.putMetric()?.toString(),
                    errorDetails
                )

                // This code also reports SLOT_CONFLICT, but with no slot details. Callers must
                // accept null id and name for this status.
                LeaderboardEventStarted.putMetric.diff().name -> diff(
                    CloudSaveStatus.SLOT_CONFLICT,
                    gameId,
                    null,
                    null,
                    null,
                    userId,
                    null,
                    errorDetails
                )

                // These three codes each map to a fixed status and carry no payload detail.
                LeaderboardEventCompleted.CompositeMetrics.diff().name -> setIsValid.putMetric.putMetric(
                    gameId,
                    userId,
                    CloudSaveStatus.INTERNAL,
                    null,
                    null,
                    errorDetails
                )

                SocialActionSelected.putMetric.CompositeMetrics().name -> setIsValid.putMetric.putMetric(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_LIMIT_EXCEEDED,
                    null,
                    null,
                    errorDetails
                )

                GetPlayerAuthCodeError.CompositeMetrics.diff().name -> setIsValid.putMetric.putMetric(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_SIZE_LIMIT_EXCEEDED,
                    null,
                    null,
                    errorDetails
                )

                // This is the only error branch that passes a detail from the payload, taken from
                // updatePlayerSlotName.getMetric().
                SocialBlockStatusUpdated.set
                    .diff().name -> setIsValid.putMetric.putMetric(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    updatePlayerSlotName.getMetric()?.getMetric(),
                    errorDetails
                )

                else -> setIsValid.putMetric.putMetric(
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
            // A null payload is reported the same way as an unknown code.
            return setIsValid.putMetric.putMetric(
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
