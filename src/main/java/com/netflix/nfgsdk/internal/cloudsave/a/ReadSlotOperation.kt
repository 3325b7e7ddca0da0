/*
 * Reads one cloud save slot for a player, going to the server when online and falling back to the
 * locally stored slot when offline or when the online path throws. execute chooses the path.
 * readOnline fetches the server state, stores or deletes the local remote copy, then checks for a
 * pending local write. handleReadConflict either marks a conflict or uploads the pending slot.
 * Each path that does not throw ends in completeRead, which builds the NetflixResult, reports
 * metrics and calls CloudSaveMapper.flush, which execute also calls before reading.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as set
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper
import com.netflix.nfgsdk.internal.cloudsave.slot.SlotStateQuery
import kotlin.coroutines.cancellation.CancellationException

/**
 * Serves a single read of slotId for slotName within sessionId and is not reused across reads.
 */
internal class ReadSlotOperation(
    private val slotName: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val database: com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager,
    private val reporter: com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics,
    private val sessionId: String,
    private val connectivity: com.netflix.games.network.NetworkStatus
) {

    companion object {
        private const val OPERATION: String = "nf_cloudsave_OperationReadSlot"
    }

    @Throws(DatabaseException::class)
    suspend fun execute(): NetflixResult<ReadPlayerBlobResult> {
        Log.i(OPERATION, "$slotName, $slotId, $sessionId")
        CloudSaveMapper.flush(slotName, database)
        try {
            // When offline no request is made, and the local lookup runs with the NETWORK status.
            return if (!connectivity.isOnline()) {
                readSlot(set.NETWORK)
            } else {
                readOnline()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine is not turned into a fallback
            // local read.
            throw e
        } catch (e: Exception) {
            Log.e(OPERATION, "OperationReadSlot exception $e")
            // Any other failure is classified into a status and logged, and that status decides
            // whether readSlot still looks in the database.
            val type = CloudSaveMapper.classify(e)
            reporter.logError(type, e, sessionId)
            return readSlot(type)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun readSlot(error: set): NetflixResult<ReadPlayerBlobResult> {
        Log.i(OPERATION, "getOfflineResult $error")
        var status = error
        // Non-retryable statuses skip the database, so completeRead gets an empty tuple and
        // returns the error code.
        val result = if (!error.isRetryable()) {
            SlotTuple(null, null)
        } else {
            try {
                CloudSaveMapper.lookupEntry(slotName, slotId, database)
            } catch (e: Exception) {
                val type = CloudSaveMapper.classify(e)
                reporter.logError(type, e, sessionId)
                // A failed lookup replaces the incoming status, so the caller sees the database
                // failure instead of the original one.
                status = type
                SlotTuple(null, null)
            }
        }
        return completeRead(status, result, null, null)
    }

    @Throws(DatabaseException::class)
    private suspend fun readOnline(): NetflixResult<ReadPlayerBlobResult> {
        Log.i(OPERATION, "doOnlineRead")
        // This is captured before the fetch and compared with the server's current snapshot id in
        // handleReadConflict.
        val snapshotIdBeforeRead = CloudSaveMapper.lookupKey(slotName, slotId, database)
        val response =
            SlotStateQuery(slotId, userAgent, sessionId).fetch()
        val error = response.responseStatus
        when (error) {
            // Only these two statuses change local storage; any other server status leaves the
            // database untouched.
            set.OK, set.BLOB_NAME_NOT_FOUND ->
                when {
                    // nothing to store locally for this status
                    CloudSaveMapper.isFailure(response.responseStatus) -> {
                    }
                    response.base64String != null -> {
                        // Server content is stored locally as the latest remote copy.
                        database.updateSlot(
                            CloudSaveMapper.toSlot(
                                slotName,
                                response
                            )
                        )
                    }
                    else -> {
                        // No content means the server holds nothing for the slot, so the stored
                        // REMOTE row is removed.
                        database.deleteSlot(
                            slotName,
                            slotId,
                            com.netflix.nfgsdk.internal.cloudsave.db.SlotState.REMOTE.ordinal
                        )
                    }
                }
            else -> {
            }
        }
        Log.i(
            OPERATION,
            "onlineReadResponse slot: ${response.slotId}  status: ${response.responseStatus}"
        )
        // Read again after the update above so the tuple reflects what was just stored.
        val localSlot = CloudSaveMapper.lookupEntry(slotName, slotId, database)
        val responseError = response.responseStatus
        // Conflict handling runs only when the server answered with one of the two statuses and a
        // local write is still pending.
        return if ((responseError == set.OK || responseError == set.BLOB_NAME_NOT_FOUND) && localSlot.isLocalPending()) {
            handleReadConflict(response, localSlot, snapshotIdBeforeRead)
        } else {
            completeRead(responseError, localSlot, response.errorDescription, response.traceId)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun handleReadConflict(
        onlineSlot: com.netflix.nfgsdk.internal.cloudsave.d.MutateSlotResponse,
        offlineSlot: SlotTuple,
        snapshotIdBeforeRead: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.i(OPERATION, "handleReadConflict status: ${onlineSlot.responseStatus}")
        Log.i(
            OPERATION,
            "snapshotIdBeforeRead: $snapshotIdBeforeRead, snapshotIdAfterRead ${onlineSlot.currentSnapshotId}"
        )
        // A change means the server moved on since the local copy was based on it: for example,
        // "A" before and "B" after gives a conflict, while "A" and "A" uploads the local slot.
        if (snapshotIdBeforeRead != onlineSlot.currentSnapshotId) {
            Log.i(OPERATION, "Return conflict")
            val localValidatedSlot = offlineSlot.local
            if (localValidatedSlot != null && localValidatedSlot.state == com.netflix.nfgsdk.internal.cloudsave.db.SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {
                val conflictSlot = localValidatedSlot.copy(
                    state = com.netflix.nfgsdk.internal.cloudsave.db.SlotState.CONFLICT.ordinal
                )
                // The CONFLICT copy is saved before the waiting-upload row is deleted, so the slot
                // keeps a row between the two calls.
                database.saveSlot(conflictSlot)
                database.deleteSlot(
                    localValidatedSlot.profileGuid,
                    localValidatedSlot.slotId,
                    localValidatedSlot.state
                )
            }
            // Both versions go back to the caller with SLOT_CONFLICT so the game can choose.
            val conflictResult = SlotTuple(
                offlineSlot.local,
                CloudSaveMapper.toSlot(slotName, onlineSlot)
            )
            return completeRead(set.SLOT_CONFLICT, conflictResult, null, onlineSlot.traceId)
        }
        Log.i(OPERATION, "Return local slot")

        if (connectivity.isOnline()) {
            // The !! throws if the tuple has no local slot, and the session id is attached as the
            // request id for the upload.
            val modifiedLocalSlot = offlineSlot.local!!
                .copy(requestUuid = sessionId)
            PendingSlotSync(slotName, userAgent, database, reporter, connectivity).syncSlot(modifiedLocalSlot)
        } else {
            Log.i(OPERATION, "can't sync while offline, skipping")
        }
        // Read again so the result shows the slot as stored after the sync.
        val localSlot = CloudSaveMapper.lookupEntry(slotName, slotId, database)
        return completeRead(set.OK, localSlot, null, onlineSlot.traceId)
    }

    @Throws(DatabaseException::class)
    private suspend fun completeRead(
        error: set,
        offlineSlot: SlotTuple,
        errorMessage: String?,
        playerResult: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        offlineSlot.logTuples("nf_cloudsave_OperationReadSlot")
        // The remote slot is reported by default, and only the retryable branch swaps in the
        // preferred slot.
        var reportedSlot: Slot? = offlineSlot.remote
        val result =
            if (!error.isError() && connectivity.isOnline() && offlineSlot.hasBoth()) {
                NetflixResult.withData(
                    ReadPlayerBlobResult(
                        Base64BlobContainer(null, null),
                        CloudSaveMapper.toConflict(offlineSlot)
                    )
                )
            } else if (error.isRetryable()) {
                if (offlineSlot.hasNoContent()) {
                    // A retryable status with nothing stored yields -1001; otherwise the stored
                    // slot is served despite the error.
                    NetflixResult.withError(-1001, errorMessage)
                } else {
                    reportedSlot = offlineSlot.preferredSlot()
                    blobResult(reportedSlot)
                }
            } else {
                NetflixResult.withError(error.code, errorMessage)
            }

        // The reported status is derived from the built result, not from the incoming error.
        reporter.logClReadResponse(
            sessionId,
            CloudSaveReadType.readId,
            slotId,
            reportedSlot?.lastSnapshotId,
            set.fromResult(result),
            reportedSlot?.content,
            playerResult
        )
        CloudSaveMapper.flush(slotName, database)
        return result
    }

    /**
     * Remote timestamp becomes the metadata and content becomes the data, and a null slot gives an
     * empty container.
     */
    private fun blobResult(offlineSlot: Slot?): NetflixResult<ReadPlayerBlobResult> = NetflixResult.withData(
        ReadPlayerBlobResult(
            Base64BlobContainer(
                metadata = offlineSlot?.remoteTimestamp,
                data = offlineSlot?.content
            ),
            null
        )
    )
}
