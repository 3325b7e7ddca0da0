/*
 * Uploads one slot's data as a save mutation and turns the server's reply into a SyncResult.
 * resolve hashes the data, builds the mutation, and runs it through the user agent's cloud save
 * client along with lastSnapshotId and requestUuid. It picks the result first by whether the
 * response has errors, and otherwise by the payload's GraphQL type name. playerGuid and
 * requestUuid are passed into every result it builds. The constructor values are read-only, so
 * each instance describes a single request.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.util.SyncOutcomes
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeError
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

class sync(
  private val playerGuid: String,
  private val slotId: String?,
  private val data: String,
  private val requestUuid: String,
  private val userAgent: UserAgent,
  private val lastSnapshotId: String
) {
  suspend fun resolve(): SyncResult {
    // The hash is computed from the same data sent as content, so the contentHash always matches
    // what is uploaded.
    val hash = SyncOutcomes.hash(data)
    val mutation =
      SaveSlotMutation(
        playerGuid = playerGuid,
        slotId = slotId,
        content = data,
        contentHash = hash
      )

    // The call suspends until the client returns, so resolve must be called from a coroutine.
    val response = userAgent.cloudSaveClient.execute(
      mutation,
      null,
      lastSnapshotId,
      false,
      requestUuid
    )

    // Errors are checked before the payload is read, so an erroring response never reaches the
    // type-name mapping, even if it also carries a payload.
    if (ResponseUtils.hasErrors(response)) {
      return SyncOutcomes.create(
        playerGuid,
        requestUuid,
        SyncStatus.PLAYER_NOT_SELECTED,
        null,
        null,
        ResponseUtils.errorMessage(response)
      )
    }

    val payload = response.data?.payload
    // The error message is read even when there are no errors, so every branch below forwards
    // whatever message the response holds.
    val errorMessage = ResponseUtils.errorMessage(response)

    // Map the payload's GraphQL type name to a sync result.
    if (payload != null) {
      // Only seven type names are matched here; any other name falls out of the when and reaches
      // the UNKNOWN result at the end.
      when (payload.__typename) {
        GetPlayerIdentitiesResponse.type.name -> {
          val metadata = payload.asGetPlayerIdentitiesResponse()?.metadata
          // This branch returns the uploaded data rather than server content. The identity name
          // and id become null if any link in the metadata chain is null.
          return SyncResult(
            SyncStatus.IDENTITIES,
            playerGuid,
            metadata?.snapshot?.identity?.name,
            data,
            null,
            requestUuid,
            metadata?.snapshot?.identity?.id?.toString(),
            errorMessage
          )
        }

        ShouldEnablePlayerAttribution.type.name -> {
          // The slot id, content value and snapshot id are taken from the slot fragment, each null
          // if the cast or any field is missing.
          return SyncResult(
            SyncStatus.PLAYER_STATE,
            playerGuid,
            payload.asShouldEnablePlayerAttribution()?.slot?.fragment?.id,
            payload.asShouldEnablePlayerAttribution()?.slot?.fragment?.content?.value,
            null,
            requestUuid,
            payload.asShouldEnablePlayerAttribution()?.slot?.fragment?.snapshotId?.toString(),
            errorMessage
          )
        }

        LeaderboardEventStarted.type.name -> {
          // This uses the same PLAYER_STATE status as the previous branch, but leaves every slot
          // field null.
          return SyncResult(
            SyncStatus.PLAYER_STATE,
            playerGuid,
            null,
            null,
            null,
            requestUuid,
            null,
            errorMessage
          )
        }

        LeaderboardEventCompleted.type.name -> {
          return SyncOutcomes.create(
            playerGuid,
            requestUuid,
            SyncStatus.LEADERBOARD_COMPLETED,
            null,
            null,
            errorMessage
          )
        }

        SocialActionSelected.type.name -> {
          return SyncOutcomes.create(
            playerGuid,
            requestUuid,
            SyncStatus.ACTION_SELECTED,
            null,
            null,
            errorMessage
          )
        }

        GetPlayerAuthCodeError.type.name -> {
          return SyncOutcomes.create(
            playerGuid,
            requestUuid,
            SyncStatus.AUTH_CODE_ERROR,
            null,
            null,
            errorMessage
          )
        }

        SocialBlockStatusUpdated.type.name -> {
          // This is the only SyncOutcomes branch that passes payload content into the result.
          return SyncOutcomes.create(
            playerGuid,
            requestUuid,
            SyncStatus.BLOCK_STATUS,
            null,
            payload.asSocialBlockStatusUpdated()?.content,
            errorMessage
          )
        }
      }
    }

    // This is reached when the payload is null or its type name matches no branch above.
    return SyncOutcomes.create(
      playerGuid,
      requestUuid,
      SyncStatus.UNKNOWN,
      null,
      null,
      errorMessage
    )
  }
}
