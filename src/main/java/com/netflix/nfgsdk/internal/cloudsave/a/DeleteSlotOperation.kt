/*
 * Deletes a game's cloud save slot. It first records the deletion in the local slot database, then
 * sends a remote delete request only when featureFlags.isOnline() is true, and finally reconciles
 * local rows with the server's status. execute builds a Slot keyed by resolveSlotKey and runs
 * sendDelete. sendDelete calls updateSlotStatus and then handleOnlineDelete, which passes the
 * response to handleDeleteResult. Every outcome, including caught exceptions, ends in buildResult,
 * which turns a CloudSaveStatus into a GameResult. The instance holds only its constructor values,
 * so all state shared between calls lives in dbMetrics.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.games.ResultHolder as GameResult
import com.netflix.games.network.NetworkStatus as FeatureFlags
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper as CloudSaveHelper
import com.netflix.nfgsdk.internal.cloudsave.d.MutateSlotResponse as DeleteResponse
import com.netflix.nfgsdk.internal.cloudsave.d.DeleteRequest
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import kotlin.coroutines.cancellation.CancellationException

internal class DeleteSlotOperation(
  private val slotId: String,
  private val gameId: String,
  private val userAgent: UserAgent,
  private val dbMetrics: SlotDatabase,
  private val cloudSaveMetrics: CloudSaveMetrics,
  private val slotName: String,
  private val skipMetricsLogging: Boolean = false,
  private val featureFlags: FeatureFlags
) {
    /**
     * The flush and key lookup run before the try, so a DatabaseException from them reaches the
     * caller. Cancellation is rethrown so coroutine cancellation still propagates. Any other
     * exception is classified and logged, and every status except DISK_ACCESS is reported as OK.
     * For example, a failure classified as NETWORK returns success data, while DISK_ACCESS returns
     * an error result.
     */
    @Throws(DatabaseException::class)
    suspend fun execute(): GameResult<DeletePlayerBlobResult> {
        Log.i(TAG, "$slotId, $gameId, $slotName")
        CloudSaveHelper.flush(slotId, dbMetrics)
        val slotHash = resolveSlotKey()
        val slot = CloudSaveHelper.buildSlot(slotId, gameId, slotName, null, null, slotHash)
        return try {
            sendDelete(slot)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val status = CloudSaveHelper.classify(e)
            cloudSaveMetrics.logError(status, e, slotName)
            if (status != CloudSaveStatus.DISK_ACCESS) {
                buildResult(CloudSaveStatus.OK)
            } else {
                buildResult(status)
            }
        }
    }

    /**
     * The key is looked up again here, after updateSlotStatus has changed rows, rather than read
     * from the passed slot. The response goes straight to handleDeleteResult, which decides which
     * local rows to remove.
     */
    @Throws(DatabaseException::class)
    suspend fun handleOnlineDelete(
        tag: String,
        slot: Slot
    ): GameResult<DeletePlayerBlobResult> {
        val slotHash = resolveSlotKey()
        Log.i(
            tag,
            "handleOnlineDeleteRequest $slotId, ${slot.slotId}, $slotName, $slotHash"
        )
        // A fresh request id is used when the slot has none stored.
        val requestUuid = slot.requestUuid ?: CloudSaveHelper.newId()
        val response = DeleteRequest(gameId, slotHash, requestUuid, userAgent, slot.profileGuid).putMetric()
        return handleDeleteResult(slot, response)
    }

    @Throws(DatabaseException::class)
    private suspend fun sendDelete(slot: Slot): GameResult<DeletePlayerBlobResult> {
        // The local state is written before any network call, so an offline run or a thrown
        // request still leaves the slot marked in the database.
        updateSlotStatus(slot)
        // The remote delete request is only sent when enabled
        val response = if (!featureFlags.isOnline()) {
            buildResult(CloudSaveStatus.OK)
        } else {
            handleOnlineDelete(TAG, slot)
        }
        // When handleOnlineDelete throws, this second flush is skipped and execute's catch handles
        // the exception.
        CloudSaveHelper.flush(slotId, dbMetrics)
        return response
    }


    /**
     * A conflict copy's lastSnapshotId takes precedence over the stored remote snapshot id. The
     * result is null when neither row exists, and that null is passed on to buildSlot and the
     * request.
     */
    @Throws(DatabaseException::class)
    private suspend fun resolveSlotKey(): String? {
        val localConflict = dbMetrics.getSlot(slotId, gameId, SlotState.CONFLICT.ordinal)
        if (localConflict != null) {
            return localConflict.lastSnapshotId
        }

        return dbMetrics.getSnapshotId(slotId, gameId, SlotState.REMOTE.ordinal)
    }

    @Throws(DatabaseException::class)
    private suspend fun updateSlotStatus(slot: Slot) {
        // The conflict row is read before the REMOTE deletion so that the choice of state below
        // reflects the rows as they stood on entry.
        val slotConflict = dbMetrics.getSlot(slotId, gameId, SlotState.CONFLICT.ordinal)
        dbMetrics.deleteOtherStateSlot(slotId, gameId, SlotState.REMOTE.ordinal)
        // Stays in conflict if a conflict copy exists, otherwise waits for upload
        slot.state = (
            if (slotConflict != null) SlotState.CONFLICT.ordinal else SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        )
        dbMetrics.updateSlot(slot)
        CloudSaveHelper.flush(slotId, dbMetrics)
    }

    @Throws(DatabaseException::class)
    private suspend fun handleDeleteResult(
        slot: Slot,
        response: DeleteResponse
    ): GameResult<DeletePlayerBlobResult> {
        // This is checked before any deletion below, keyed by the response's slotId and
        // requestUuid, so later branches see whether a row for this request existed at first.
        val hasLocalEntry = dbMetrics.getSlot(slotId, response.slotId, response.requestUuid) != null
        val responseStatus = response.responseStatus
        // Statuses that isFailure accepts return early with no database change, and the trace id
        // is carried as the result's message.
        if (CloudSaveHelper.isFailure(responseStatus)) {
            return buildResult(responseStatus, response.traceId)
        }

        when (response.responseStatus) {
            // A missing blob counts as already deleted, so both statuses clear the slot's local
            // rows and report OK.
            CloudSaveStatus.OK, CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                dbMetrics.deleteSlot(slotId, gameId)
                return buildResult(CloudSaveStatus.OK, response.traceId)
            }
            // The server's copy is always stored. Without a local row for this request, the caller
            // gets NETWORK instead of a conflict. Otherwise the request row is replaced by the
            // slot under a new key, and the conflict pair is returned.
            CloudSaveStatus.SLOT_CONFLICT -> {
                val conflictSlot = CloudSaveHelper.toSlot(slotId, response)
                dbMetrics.saveSlot(conflictSlot)
                if (!hasLocalEntry) {
                    return buildResult(CloudSaveStatus.NETWORK, response.traceId)
                }
                dbMetrics.deleteSlot(slotId, gameId, response.requestUuid)
                dbMetrics.saveSlot(CloudSaveHelper.withKey(slotId, slot))
                val conflict = CloudSaveHelper.lookupEntry(slotId, gameId, dbMetrics)
                return buildResult(response.responseStatus, response.traceId, conflict)
            }
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                if (hasLocalEntry) {
                    dbMetrics.deleteSlot(slotId, gameId, response.requestUuid)
                }
                dbMetrics.deleteSlot(slotId, gameId, SlotState.REMOTE.ordinal)
                return buildResult(
                    response.responseStatus,
                    response.traceId,
                    errorDescription = response.errorDescription
                )
            }
            // INTERNAL and all other statuses only drop the request row, and the server status is
            // returned unchanged.
            CloudSaveStatus.INTERNAL -> {
                if (hasLocalEntry) {
                    dbMetrics.deleteSlot(slotId, gameId, response.requestUuid)
                }
            }
            else -> {
                if (hasLocalEntry) {
                    dbMetrics.deleteSlot(slotId, gameId, response.requestUuid)
                }
            }
        }

        return buildResult(response.responseStatus, response.traceId)
    }

    /**
     * Only OK and SLOT_CONFLICT produce data. With no conflict, the data wraps null. Every other
     * status becomes an error carrying status.code and errorDescription. Callers pass the trace id
     * as errorMessage, and it is sent to both the metric and the GameResult.
     */
    private fun buildResult(
        status: CloudSaveStatus,
        errorMessage: String? = null,
        conflict: SlotConflict? = null,
        errorDescription: String? = null
    ): GameResult<DeletePlayerBlobResult> {
        if (!skipMetricsLogging) {
            cloudSaveMetrics.logClWriteResponse(
                slotName,
                CloudSaveWriteType.deleteSlot,
                gameId,
                conflict?.remote?.lastSnapshotId,
                status,
                null,
                errorMessage,
            )
        }
        Log.i(
            TAG,
            "sendResponse: $slotId, $gameId, $slotName, ${status.name}"
        )
        val result = when (status) {
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT -> {
                val nfgSlot = conflict?.let { slotConflict ->
                    CloudSaveHelper.toConflict(slotConflict)
                }
                NetflixResult.withData(DeletePlayerBlobResult(nfgSlot))
            }
            else -> NetflixResult.withError<DeletePlayerBlobResult>(status.code, errorDescription)
        }
        return GameResult(result, errorMessage)
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationDeleteSlot"
    }
}
