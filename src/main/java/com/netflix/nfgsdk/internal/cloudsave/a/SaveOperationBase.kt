/*
 * Uploads one local save slot to the cloud and brings the local slot database in line with the
 * server's answer. The entry method logs the slot, builds a save request carrying the latest known
 * snapshot key and hands the response to handleResponse. handleResponse picks a database update
 * for each status and builds the caller's result through the abstract six-argument diff, whose
 * result type T subclasses define. Subclasses may also override the two-argument diff, which
 * timestamps the slot, writes it and calls the mapper's flush. Every step works on the profileId
 * and slotId fixed at construction.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics as CompositeMetrics
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.d.MutateSlotResponse as SaveResponse
import com.netflix.nfgsdk.internal.cloudsave.d.SaveRequest
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as ConflictResult
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotStatus

internal abstract class SaveOperationBase<T>(
    protected val tag: String,
    protected val profileId: String,
    protected val slotId: String,
    protected val compositeMetrics: CompositeMetrics,
    protected val userAgent: UserAgent,
    protected val databaseMetrics: com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager
) {
    /**
     * Content under 10 characters is logged whole; a 25-character content logs only its first 10
     * characters.
     */
    suspend fun CompositeMetrics(logTag: String, slot: Slot): NetflixResult<T> {
        // The key may be null and is passed into the request unchanged.
        val p: String? = CloudSaveMapper.lookupKey(profileId, slotId, databaseMetrics)
        // Only the first characters of the slot content are logged
        Log.i(logTag, "${slot.profileGuid}, ${slot.slotId}, ${slot.requestUuid} LatestSnapshotId:$p, content: ${if (slot.content?.length ?: 0 < 10) slot.content else slot.content?.substring(0, 10)}")
        // Slot content must be non-null, or the !! throws NullPointerException before any request
        // is made; a slot with no stored request id gets a fresh one.
        val responseResult = SaveRequest(slotId, p, slot.content!!, slot.requestUuid ?: CloudSaveMapper.newId(), userAgent, slot.profileGuid).diff()
        return handleResponse(slot, responseResult)
    }

    /**
     * Every branch but the last returns directly; the else branch falls through to the final
     * return, which reports OK with no snapshot id.
     */
    private suspend fun handleResponse(localSlot: Slot, responseResult: SaveResponse): NetflixResult<T> {
        // The slot counts as stored locally if it is found by the response's key or in one of the pending states
        val slotExists = databaseMetrics.getSlot(profileId, responseResult.slotId, responseResult.requestUuid) != null ||
            databaseMetrics.getSlot(profileId, responseResult.slotId, SlotStatus.localStates()) != null
        when (responseResult.responseStatus) {
            CloudSaveStatus.OK -> {
                if (slotExists) {
                    // The cleanup with the REMOTE ordinal runs first, so the server's copy saved
                    // next is not removed by it.
                    databaseMetrics.deleteOtherStateSlot(profileId, slotId, SlotStatus.REMOTE.ordinal)
                }
                databaseMetrics.saveSlot(CloudSaveMapper.toSlot(profileId, responseResult))
                return diff(CloudSaveStatus.OK, responseResult.slotId, responseResult.currentSnapshotId, null, null, responseResult.traceId)
            }
            CloudSaveStatus.SLOT_CONFLICT -> {
                // The server's conflicting copy is stored even when no local copy exists; in that
                // case the caller sees NETWORK instead of SLOT_CONFLICT.
                databaseMetrics.saveSlot(CloudSaveMapper.toSlot(profileId, responseResult))
                if (!slotExists) {
                    return diff(CloudSaveStatus.NETWORK, responseResult.slotId, responseResult.currentSnapshotId, null, null, responseResult.traceId)
                }
                // The row keyed by the request id is replaced by a re-keyed copy of the local
                // slot, then the stored pair is read back and returned as the conflict result with
                // the remote's last snapshot id.
                databaseMetrics.deleteSlot(profileId, slotId, responseResult.requestUuid)
                databaseMetrics.saveSlot(CloudSaveMapper.withKey(profileId, localSlot))
                val databaseStoreResult = CloudSaveMapper.lookupEntry(profileId, slotId, databaseMetrics)
                return diff(responseResult.responseStatus, slotId, databaseStoreResult.remote?.lastSnapshotId, databaseStoreResult, null, responseResult.traceId)
            }
            CloudSaveStatus.BLOB_SIZE_LIMIT_EXCEEDED,
            CloudSaveStatus.BLOB_LIMIT_EXCEEDED,
            CloudSaveStatus.PLAYER_NOT_SELECTED,
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                // For these four errors the in-flight row is dropped and the local slot is set
                // back to waiting for upload, so it stays pending; the server's error description
                // is passed to the caller.
                databaseMetrics.deleteSlot(profileId, slotId, SlotStatus.LOCAL_IN_FLIGHT.ordinal)
                localSlot.state = SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                databaseMetrics.updateSlot(localSlot)
                return diff(responseResult.responseStatus, responseResult.slotId, responseResult.currentSnapshotId, null, responseResult.errorDescription, responseResult.traceId)
            }
            CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                if (slotExists) {
                    databaseMetrics.deleteSlot(profileId, slotId, responseResult.requestUuid)
                }
                // The REMOTE row is always deleted here, while the request-keyed row is deleted
                // only when a local copy was found.
                databaseMetrics.deleteSlot(profileId, slotId, SlotStatus.REMOTE.ordinal)
                return diff(responseResult.responseStatus, responseResult.slotId, responseResult.currentSnapshotId, null, responseResult.errorDescription, responseResult.traceId)
            }
            else -> {
                // Other statuses are logged and the local slot is kept, with a fresh remote
                // timestamp, through the two-argument diff.
                compositeMetrics.logError(responseResult.responseStatus, null, tag)
                diff(localSlot, true)
            }
        }
        return diff(CloudSaveStatus.OK, slotId, null, null, null, responseResult.traceId)
    }

    /**
     * Builds the result handed back to the caller of the save operation.
     */
    abstract fun diff(response: CloudSaveStatus, slotId: String?, snapshotId: String?, databaseStoreResult: ConflictResult?, errorMessage: String?, extra: String?): NetflixResult<T>

    open suspend fun diff(localSlot: Slot, remoteUpdate: Boolean) {
        if (remoteUpdate) {
            // Instant.toString gives ISO-8601 text in UTC.
            localSlot.remoteTimestamp = java.time.Instant.now().toString()
        }
        databaseMetrics.deleteOtherStateSlot(profileId, slotId, SlotStatus.REMOTE.ordinal)
        databaseMetrics.updateSlot(localSlot)
        CloudSaveMapper.flush(profileId, databaseMetrics)
    }

    companion object {
        @JvmStatic
        fun diff(tag: String, response: CloudSaveStatus, content: String, localSnapshotId: String?, remoteSnapshotId: String?) {
            Log.i(tag, "sendResponse: $content, $localSnapshotId, $remoteSnapshotId, ${response.name}, ")
        }
    }
}
