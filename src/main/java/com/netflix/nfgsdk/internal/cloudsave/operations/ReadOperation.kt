/*
 * Reads one cloud-save slot for a profile by combining a server sync with the slot rows kept
 * through SlotDao, and returns the blob, conflict info or an error code. read() picks the path:
 * offline it goes straight to readOrSync, and online it goes to doOnlineRead. Any exception thrown
 * on the online path is logged and sent to readOrSync with a status derived from that exception.
 * doOnlineRead stores what the sync returned, then either finishes directly or hands over to
 * handleReadConflict when local changes are still pending. Each returned result comes from
 * finishRead, which reports the read and calls SlotUtils.cleanUpSlots again, just as read() does
 * at the start.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.ConnectivityMonitor
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.sync.SyncClient
import com.netflix.nfgsdk.internal.cloudsave.sync.SyncResponse
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * getKey sits where a slot's ownerId goes in updateStatus, and putKey where its slotId goes.
 * putKey alone is passed to SyncClient and to the read log, and getKey alone to cleanUpSlots,
 * slotFrom and SlotWriter.
 */
internal class ReadOperation(
    private val getKey: String,
    private val putKey: String,
    private val userAgent: UserAgent,
    private val database: SlotDao,
    private val errorReporter: CloudSaveLogger,
    private val profileId: String,
    private val connectivity: ConnectivityMonitor,
) {

    suspend fun read(): NetflixResult<ReadPlayerBlobResult> {
        val tag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(4958)
        val separator = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4)
        Log.debug(tag, getKey + separator + putKey + separator + profileId)
        // finishRead runs the same cleanup at the end, so slot rows are cleaned both before and
        // after a read.
        SlotUtils.cleanUpSlots(getKey, database)
        return try {
            // An offline read never calls SyncClient and uses only the stored rows, under status
            // OFFLINE.
            if (!connectivity.isOnline()) {
                readOrSync(CloudSaveStatus.OFFLINE)
            } else {
                doOnlineRead()
            }
        } catch (e: Exception) {
            // This catch covers all of doOnlineRead, including the database writes and the
            // SlotWriter call in handleReadConflict, so a failure at any of those steps still
            // yields a local-only result.
            Log.error(tag, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(4976) + e)
            val status = SlotUtils.statusFor(e)
            errorReporter.logError(status, e, profileId)
            readOrSync(status)
        }
    }

    /**
     * Builds the result from local rows only, with no server call. The status it receives decides
     * whether those rows are loaded at all.
     */
    private suspend fun readOrSync(onlineReadStatus: CloudSaveStatus): NetflixResult<ReadPlayerBlobResult> {
        var status = onlineReadStatus
        val message = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(4952) + status
        Log.debug(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4958), message)
        // For a status that is not usable, nothing is loaded, and finishRead ends in its error
        // branch with status.errorCode().
        val onlineSlot = if (status.isUsable()) {
            try {
                SlotUtils.loadSlotState(getKey, putKey, database)
            } catch (e: Exception) {
                // A failed local read is reported and finished with the status derived from the error
                status = SlotUtils.statusFor(e)
                errorReporter.logError(status, e, profileId)
                SlotState(null, null)
            }
        } else {
            SlotState(null, null)
        }
        return finishRead(status, onlineSlot, null, null)
    }

    private suspend fun finishRead(
        status: CloudSaveStatus,
        slotUpdate: SlotState,
        readId: String?,
        requestId: String?,
    ): NetflixResult<ReadPlayerBlobResult> {
        slotUpdate.log(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(4958))
        var slot = slotUpdate.slot()
        // The branch order matters: a conflict seen while online wins over a usable status, and
        // the error code is used only when neither applies.
        val result: NetflixResult<ReadPlayerBlobResult> = when {
            // While online, a conflicting slot state is returned as conflict info with an empty blob
            !status.skipsConflictCheck() && connectivity.isOnline() && slotUpdate.hasConflict() ->
                NetflixResult.Companion.withData(
                    ReadPlayerBlobResult(Base64BlobContainer(null, null), SlotUtils.conflictOf(slotUpdate)),
                )
            status.isUsable() -> {
                when {
                    slotUpdate.isFailed() -> {
                        // A failed slot state gives the fixed code -1001, with readId passed along
                        // as the error's extra text.
                        NetflixResult.Companion.withError(-1001, readId)
                    }
                    else -> {
                        // slot is reassigned here so that logRead reports the revision and
                        // metadata of the slot actually returned, not those of slotUpdate.slot().
                        slot = slotUpdate.latestSlot()
                        toReadResult(slot)
                    }
                }
            }

            else -> {
                NetflixResult.Companion.withError(status.errorCode(), readId)
            }
        }
        // The logged status is derived from the final result, so conflicts and errors are recorded
        // as the caller receives them.
        errorReporter.logRead(
            profileId,
            CloudSaveReadType.readId,
            putKey,
            slot?.revision,
            CloudSaveStatus.fromResult(result),
            slot?.metadata,
            requestId,
        )
        SlotUtils.cleanUpSlots(getKey, database)
        return result
    }

    /**
     * Called only when the sync succeeded or returned no data and the stored state still has
     * pending changes. It tells a row that changed during the sync apart from one that did not.
     */
    private suspend fun handleReadConflict(
        readSyncResponse: SyncResponse,
        slotUpdate: SlotState,
        snapshotIdBeforeReadSync: String?,
    ): NetflixResult<ReadPlayerBlobResult> {
        val tag = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(4958)
        Log.debug(tag, "handleReadConflict status: ${readSyncResponse.status()}")
        val snapshotIdInDbNow = readSyncResponse.snapshotId()
        Log.debug(
            tag,
            "snapshotIdBeforeRead: " + snapshotIdBeforeReadSync +
                _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(4969) + snapshotIdInDbNow,
        )
        // A snapshot id that differs from the one captured before the sync is reported as a
        // CONFLICT, pairing the local slot with the slot built from the response.
        if (snapshotIdBeforeReadSync != readSyncResponse.snapshotId()) {
            Log.debug(tag, u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(4971))
            // A local slot left as SYNCING is set back to PENDING, both through updateSlot and
            // through updateStatus, before the conflict is returned.
            if (slotUpdate.localSlot()?.status == SlotStatus.SYNCING.ordinal) {
                database.updateSlot(slotUpdate.localSlot()!!.copy(status = SlotStatus.PENDING.ordinal))
                database.updateStatus(
                    slotUpdate.localSlot()!!.ownerId,
                    slotUpdate.localSlot()!!.slotId,
                    SlotStatus.PENDING.ordinal,
                )
            }
            // The local slot is finished together with the slot built from the sync response
            val conflictState = SlotState(slotUpdate.localSlot(), SlotUtils.slotFrom(getKey, readSyncResponse))
            return finishRead(
                status = CloudSaveStatus.CONFLICT,
                slotUpdate = conflictState,
                readId = null,
                requestId = readSyncResponse.requestId(),
            )
        }
        Log.debug(tag, u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4972))
        if (!connectivity.isOnline()) {
            Log.debug(tag, "can't sync while offline, skipping")
        } else {
            // Assumes a local slot exists. If it is null, the resulting NullPointerException is
            // caught in read() and the read falls back to readOrSync.
            val pendingSlot = slotUpdate.localSlot()!!
            SlotWriter(getKey, userAgent, database, errorReporter, connectivity)
                .write(pendingSlot.copy(profileId = profileId))
        }
        // The state is reloaded after the write so that finishRead sees the rows as SlotWriter
        // left them.
        val onlineSlot = SlotUtils.loadSlotState(getKey, putKey, database)
        return finishRead(
            CloudSaveStatus.SUCCESS,
            onlineSlot,
            readId = null,
            requestId = readSyncResponse.requestId(),
        )
    }

    private suspend fun doOnlineRead(): NetflixResult<ReadPlayerBlobResult> {
        val tag = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4958)
        Log.debug(tag, "doOnlineRead")
        // The snapshot id is captured before the sync so that handleReadConflict can compare it
        // with the id in the sync response.
        val snapshotIdBeforeRead = SlotUtils.loadSnapshotId(getKey, putKey, database)
        val readSyncResponse = SyncClient(putKey, userAgent, profileId).sync()
        val onlineReadStatus = readSyncResponse.status()
        // Only SUCCESS and NO_DATA responses are stored, and only when SlotUtils.isNoOp does not
        // rule them out. Any other status leaves the rows as they were.
        if (onlineReadStatus == CloudSaveStatus.SUCCESS || onlineReadStatus == CloudSaveStatus.NO_DATA) {
            // Store what the sync returned for this slot
            if (!SlotUtils.isNoOp(readSyncResponse.status())) {
                if (readSyncResponse.payload() != null) {
                    database.saveSlot(SlotUtils.slotFrom(getKey, readSyncResponse))
                } else {
                    // For example, a NO_DATA response with a null payload marks the getKey/putKey
                    // row as EMPTY instead of saving a slot.
                    database.updateStatus(getKey, putKey, SlotStatus.EMPTY.ordinal)
                }
            }
        }
        Log.debug(
            tag,
            "onlineReadResponse slot: ${readSyncResponse.slot()}  status: ${readSyncResponse.status()}",
        )

        val onlineSlot = SlotUtils.loadSlotState(getKey, putKey, database)
        val status = readSyncResponse.status()
        // An unsuccessful sync, or a successful one with no pending local changes, finishes here
        // with the sync's own status, and its error message is passed on as readId.
        if (!(status == CloudSaveStatus.SUCCESS || status == CloudSaveStatus.NO_DATA) || !onlineSlot.hasPendingChanges()) {
            return finishRead(
                readSyncResponse.status(),
                onlineSlot,
                readId = readSyncResponse.errorMessage(),
                requestId = readSyncResponse.requestId(),
            )
        }
        return handleReadConflict(readSyncResponse, onlineSlot, snapshotIdBeforeRead)
    }

    companion object {
        /**
         * A null slot still gives a successful result, whose container holds null data and null
         * metadata, with no conflict info.
         */
        private fun toReadResult(slot: Slot?): NetflixResult<ReadPlayerBlobResult> {
            val blob = Base64BlobContainer(slot?.data, slot?.metadata)
            return NetflixResult.Companion.withData(
                ReadPlayerBlobResult(
                    blob,
                    null,
                ),
            )
        }
    }
}
