/*
 * Holds one slot call's outcome; the snapshot, payload, error and timestamp fields stay null
 * unless that outcome fills them.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.nfgsdk.internal.cloudsave.SlotResponseStatus

data class MutateSlotResponse(
    val responseStatus: SlotResponseStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?,
    val traceId: String?
)
