/*
 * Sends one SlotMutation GraphQL request for a slot and turns the reply into a MutateSlotResponse.
 * A GraphQL error code takes priority over any data. Otherwise the __typename of mutateSlot picks
 * the status. Missing data falls back to NETWORK. Every result carries the caller's requestUuid
 * and the reply's trace id.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.a.ResponseFactory
import com.netflix.nfgsdk.internal.graphql.data.SlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SlotMutationSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SlotNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.SlotNotFound
import com.netflix.nfgsdk.internal.graphql.impl.errorCode
import com.netflix.nfgsdk.internal.graphql.impl.traceId

internal class SlotMutator(
  private val slotId: String,
  private val userAgent: UserAgent,
  private val requestUuid: String
) {
  @Suppress("UNCHECKED_CAST")
  suspend fun mutate(): MutateSlotResponse {
    // The mutation is cast unchecked to a Query so that graphQLClient.execute accepts it.
    val mutation = SlotMutation(slotId) as Query<SlotMutation.Data>
    val res = userAgent.graphQLClient.execute(
      mutation,
      requestUuid = requestUuid
    )

    // An error code wins even when data is also present, and SyncStatus.fromCode maps it to a
    // status with no snapshot or description.
    return res.errorCode()?.let {
      ResponseFactory.create(
        slotId,
        requestUuid,
        SyncStatus.fromCode(it),
        null,
        null,
        res.traceId()
      )
    } ?: res.data?.mutateSlot?.let { mutation ->
      when (mutation.__typename) {
        // Each snapshot field is read through safe calls, so any of them can be null even on
        // success. The timestamp is turned into a string.
        SlotMutationSuccess.type.name -> MutateSlotResponse(
          responseStatus = SyncStatus.OK,
          slotId = slotId,
          currentSnapshotId = mutation.success?.slot?.slotSnapshot?.snapshotId,
          base64String = mutation.success?.slot?.slotSnapshot?.content?.base64String,
          errorDescription = null,
          requestUuid = requestUuid,
          remoteTimestamp = mutation.success?.slot?.slotSnapshot?.timestamp?.toString(),
          traceId = res.traceId()
        )

        SlotNotFound.type.name -> ResponseFactory.create(
          slotId,
          requestUuid,
          SyncStatus.BLOB_NAME_NOT_FOUND,
          null,
          null,
          res.traceId()
        )
        // Only this branch passes the server's error description through to the response.
        SlotNameInvalid.type.name -> {
          val error = mutation.error
          ResponseFactory.create(
            slotId,
            requestUuid,
            SyncStatus.BLOB_NAME_INVALID,
            null,
            error?.description,
            res.traceId()
          )
        }
        else -> {
          // An unknown typename is treated like a missing response: NETWORK, the same as the final
          // fallback used when data or mutateSlot is null.
          ResponseFactory.create(
            slotId,
            requestUuid,
            SyncStatus.NETWORK,
            null,
            null,
            res.traceId()
          )
        }
      }
    } ?: ResponseFactory.create(
      slotId,
      requestUuid,
      SyncStatus.NETWORK,
      null,
      null,
      res.traceId()
    )
  }
}
