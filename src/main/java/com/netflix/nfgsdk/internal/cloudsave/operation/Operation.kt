/*
 * Sends one save slot to the server and reconciles the local slot database with the server's
 * answer. `execute` looks up the newest snapshot id, builds and runs a `SaveRequest`, then passes
 * the response to `handleResponse`, which rewrites rows for `name` and `tag` according to the
 * returned status. Subclasses supply `buildResult`, which turns the status, ids, conflict and
 * error into the typed `NetflixResult`. `persistSlot` is open, and the fallback branch calls it to
 * keep the local slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.internal.SdkContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SaveStatus
import com.netflix.nfgsdk.internal.cloudsave.analytics.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.SaveConflict
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRepository
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.remote.SaveRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.SaveResponse
import unnamed.StringDecoder
import unnamed.StringTable

abstract class Operation<T>(protected val key: String, protected val name: String, protected val tag: String, protected val metrics: CloudSaveMetrics, protected val userAgent: UserAgent, protected val dbRepo: SlotRepository) {
    companion object {
        @JvmStatic
        fun sendResponse(tag: String, status: SaveStatus, slotId: String, deviceId: String?, errorMessage: String?) {
            val statusName = status.name
            val separator = StringDecoder.decode(4)
            Log.debug(tag, "sendResponse: " + slotId + separator + deviceId + separator + errorMessage + separator + statusName + separator)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun handleResponse(slot: Slot, response: SaveResponse): NetflixResult<T> {
        // A local record is present if it is found by snapshot id or by one of the lookup states
        val exists = dbRepo.findBySnapshot(name, response.slotId(), response.snapshotId()) != null ||
            dbRepo.findByStates(name, response.slotId(), SlotState.lookupStates()) != null

        return when (response.status()) {
            SaveStatus.SUCCESS -> {
                if (exists) {
                    dbRepo.deleteByState(name, tag, SlotState.ACTIVE.ordinal)
                }
                dbRepo.insert(SlotSync.slotFromResponse(name, response))
                buildResult(SaveStatus.SUCCESS, response.slotId(), response.deviceId(), null, null, response.requestId())
            }
            SaveStatus.CONFLICT -> {
                // The server's copy is stored before the local check, so it is kept even when the
                // result is `CONFLICT_NO_LOCAL`.
                dbRepo.insert(SlotSync.slotFromResponse(name, response))
                if (!exists) {
                    return buildResult(SaveStatus.CONFLICT_NO_LOCAL, response.slotId(), response.deviceId(), null, null, response.requestId())
                }
                // The local copy replaces the snapshot row, and `loadConflict` then reads the
                // stored rows back. The result uses `tag` as the slot id and the conflicting
                // slot's device id.
                dbRepo.deleteSnapshot(name, tag, response.snapshotId())
                dbRepo.insert(SlotSync.toStoredSlot(name, slot))
                val conflict: SaveConflict = SlotSync.loadConflict(name, tag, dbRepo)
                buildResult(response.status(), tag, conflict.getSlot()?.getDeviceId(), conflict, null, response.requestId())
            }
            SaveStatus.NETWORK_ERROR, SaveStatus.SERVER_ERROR, SaveStatus.PLAYER_NOT_SELECTED, SaveStatus.REQUEST_FAILED -> {
                // Rows for the tag are marked inactive first; the slot itself is then saved as
                // pending, so it ends up as the only pending row.
                dbRepo.updateState(name, tag, SlotState.INACTIVE.ordinal)
                slot.setState(SlotState.PENDING.ordinal)
                dbRepo.update(slot)
                buildResult(response.status(), response.slotId(), response.deviceId(), null, response.errorMessage(), response.requestId())
            }
            SaveStatus.SLOT_REJECTED -> {
                if (exists) {
                    dbRepo.deleteSnapshot(name, tag, response.snapshotId())
                }
                // After a rejection, rows for the tag are made active again so the earlier local
                // state stays current.
                dbRepo.updateState(name, tag, SlotState.ACTIVE.ordinal)
                buildResult(response.status(), response.slotId(), response.deviceId(), null, response.errorMessage(), response.requestId())
            }
            else -> {
                // Any other status keeps the local slot and reports success
                metrics.logStatus(response.status(), null, key)
                persistSlot(slot, true)
                buildResult(SaveStatus.SUCCESS, tag, null, null, null, response.requestId())
            }
        }
    }

    abstract fun buildResult(status: SaveStatus, slotId: String?, deviceId: String?, conflict: SaveConflict?, errorMessage: String?, requestId: String?): NetflixResult<T>

    @Throws(DatabaseException::class)
    suspend fun execute(logTag: String, slot: Slot): NetflixResult<T> {
        val latestSnapshotId = SlotSync.latestSnapshotId(name, tag, dbRepo)
        // This keeps at most the first 10 characters for the log: "abcdefghijkl" becomes
        // "abcdefghij", and "abc" stays "abc". Null content logs as null.
        val content = slot.getContent()?.substring(0, Math.min(slot.getContent()!!.length, 10))
        val separator = StringTable.lookup(4)
        Log.debug(logTag, slot.getSaveId() + separator + slot.getTimestamp() + separator + slot.getMetadata() + " LatestSnapshotId:" + latestSnapshotId + ", content: " + content)

        // Content and metadata must be non-null here; the `!!` throws otherwise.
        val request = SaveRequest(tag, latestSnapshotId, slot.getContent()!!, slot.getMetadata()!!, userAgent, slot.getSaveId())
        val response = request.execute()
        return handleResponse(slot, response)
    }

    @Throws(DatabaseException::class)
    open suspend fun persistSlot(slot: Slot, stampDevice: Boolean) {
        if (stampDevice) {
            slot.setDeviceId(SdkContext.device.getDeviceId())
        }
        // Active rows for the tag are cleared before the slot row is updated, and then the cached
        // slots are refreshed from the repository.
        dbRepo.deleteByState(name, tag, SlotState.ACTIVE.ordinal)
        dbRepo.update(slot)
        SlotSync.refreshSlots(name, dbRepo)
    }
}
