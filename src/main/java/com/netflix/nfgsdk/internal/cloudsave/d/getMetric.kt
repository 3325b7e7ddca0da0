package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.a.setIsValid
import com.netflix.nfgsdk.internal.cloudsave.set as CloudSaveStatus
import com.netflix.nfgsdk.internal.graphql.data.readFieldAsS
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.putMetric as isPlayerNotSelected
import com.netflix.nfgsdk.internal.graphql.impl.set as errorDetailsOf

/**
 * Sends the [readFieldAsS] mutation and maps its outcome to a [diff].
 */
internal class getMetric(
    private val gameId: String,
    private val blobName: String?,
    private val userId: String,
    private val userAgent: UserAgent,
    private val traceId: String
) {

    /**
     * Issues the mutation.
     */
    suspend fun putMetric(): diff {
        val query = readFieldAsS(
            gameId,
            blobName
        )
        val apolloClient = userAgent.getMetrics()
        val response = apolloClient.putMetric(
            query,
            null,
            traceId,
            authId = userId
        )
        // The player-not-selected check runs before the payload is read, so that status wins even
        // when the response also carries data.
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
        val cloudSaveGet = (response.data as readFieldAsS.set?)?.set()
        val errorDetails = errorDetailsOf(response)
        if (cloudSaveGet != null) {
            // Codes are matched by enum constant name. A code string that matches no constant
            // falls to the else branch and is reported as NETWORK.
            val parsedMetadata = when (cloudSaveGet.diff()) {
                // On success, the name from the payload is used. gameId is used only when the
                // payload has no name.
                GameplayEvent.diff.getMetric().name -> diff(
                    CloudSaveStatus.OK,
                    cloudSaveGet.set()?.diff() ?: gameId,
                    cloudSaveGet.set()?.putMetric(),
                    null,
                    null,
                    userId,
                    null,
                    errorDetails
                )

                // For a slot conflict, the conflicting entry's fields are passed on. Any null link
                // in the chain gives null for that field instead of throwing.
                ShouldEnablePlayerAttribution.putMetric.putMetric().name -> {
                    diff(
                        CloudSaveStatus.SLOT_CONFLICT,
                        gameId,
                        cloudSaveGet.putMetric()?.set()?.getMetric()?.set(),
                        cloudSaveGet.putMetric()?.set()?.getMetric()?.diff()?.diff(),
                        null,
                        userId,
                        cloudSaveGet.putMetric()?.set()
                            ?.getMetric()?.putMetric()?.toString(),
                        errorDetails
                    )
                }

                LeaderboardEventStarted.putMetric.diff().name -> setIsValid.putMetric.putMetric(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_NAME_NOT_FOUND,
                    null,
                    null,
                    errorDetails
                )

                // This is the only error branch that passes a detail from the payload, taken from
                // cloudSaveGet.getMetric().
                SocialBlockStatusUpdated.set
                    .diff().name -> setIsValid.putMetric.putMetric(
                    gameId,
                    userId,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    cloudSaveGet.getMetric()?.getMetric(),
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
            // A null payload is reported the same way as an unknown code, so callers cannot tell
            // the two apart by status.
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
