package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as SyncStatus

/**
 * Result of a slot mutation request.
 */
data class MutateSlotResponse(
  val responseStatus: SyncStatus,
  val slotId: String,
  val currentSnapshotId: String?,
  val base64String: String?,
  val errorDescription: String?,
  val requestUuid: String,
  val remoteTimestamp: String?,
  val traceId: String?
)
