package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.games.getMetric as GameResult
import com.netflix.games.e.CompositeMetrics as FeatureFlags
import com.netflix.nfgsdk.internal.cloudsave.set as CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.a.setIsValid as CloudSaveHelper
import com.netflix.nfgsdk.internal.cloudsave.d.diff as DeleteResponse
import com.netflix.nfgsdk.internal.cloudsave.d.getMetric as DeleteRequest
import com.netflix.nfgsdk.internal.cloudsave.db.CompositeMetrics as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.setIsValid as SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.db.toString as SlotState
import com.netflix.nfgsdk.internal.cloudsave.e.CompositeMetrics as CloudSaveMetrics

class DeleteSlotOperation(
  private val slotId: String,
  private val gameId: String,
  private val userAgent: UserAgent,
  private val dbMetrics: SlotDatabase,
  private val cloudSaveMetrics: CloudSaveMetrics,
  private val slotName: String,
  private val skipMetricsLogging: Boolean = false,
  private val featureFlags: FeatureFlags
) {
    @Throws(DatabaseException::class)
    suspend fun execute(): GameResult<DeletePlayerBlobResult?> {
        Log.putMetric(TAG, "$slotId, $gameId, $slotName")
        CloudSaveHelper.CompositeMetrics(slotId, dbMetrics)
        // Uses the conflict row's key when one exists, else the key stored for the REMOTE state;
        // called before the try, so a DatabaseException here reaches the caller.
        val slotHash = resolveSlotKey()
        val slot = CloudSaveHelper.set(slotId, gameId, slotName, null, null, slotHash)
        return try {
            sendDelete(slot)
        } catch (e: Exception) {
            // Every failure is logged, but only DISK_ACCESS is returned as an error; any other
            // failure is reported to the caller as OK.
            val status = CloudSaveHelper.getMetric(e)
            cloudSaveMetrics.CompositeMetrics(status, e, slotName)
            if (status != CloudSaveStatus.DISK_ACCESS) {
                buildResult(CloudSaveStatus.OK)
            } else {
                buildResult(status)
            }
        }
    }

    @Throws(DatabaseException::class)
    suspend fun handleOnlineDelete(
        tag: String,
        slot: Slot
    ): GameResult<DeletePlayerBlobResult?> {
        val slotHash = resolveSlotKey()
        Log.putMetric(
            tag,
            "handleOnlineDeleteRequest $slotId, ${slot.getMetric()}, $slotName, $slotHash"
        )
        // Throws NullPointerException if slot.getMetrics() is null; from execute() that lands in
        // its catch block.
        val response = DeleteRequest(gameId, slotHash, slot.getMetrics()!!, userAgent, slot.diff()).putMetric()
        return handleDeleteResult(slot, response)
    }

    @Throws(DatabaseException::class)
    private suspend fun sendDelete(slot: Slot): GameResult<DeletePlayerBlobResult?> {
        // The slot is saved before any remote call, so if the request fails or is skipped, the
        // saved state stays as set here.
        updateSlotStatus(slot)
        // The remote delete request is only sent when enabled
        val response = if (!featureFlags.putMetric()) {
            buildResult(CloudSaveStatus.OK)
        } else {
            handleOnlineDelete(TAG, slot)
        }
        CloudSaveHelper.CompositeMetrics(slotId, dbMetrics)
        return response
    }


    @Throws(DatabaseException::class)
    private suspend fun resolveSlotKey(): String {
        val localConflict = dbMetrics.putMetric(slotId, gameId, SlotState.CONFLICT.ordinal)
        if (localConflict != null) {
            return localConflict.putMetric()
        }

        return dbMetrics.set(slotId, gameId, SlotState.REMOTE.ordinal)
    }

    @Throws(DatabaseException::class)
    private suspend fun updateSlotStatus(slot: Slot) {
        val slotConflict = dbMetrics.putMetric(slotId, gameId, SlotState.CONFLICT.ordinal)
        dbMetrics.getMetric(slotId, gameId, SlotState.REMOTE.ordinal)
        // Stays in conflict if a conflict copy exists, otherwise waits for upload
        slot.diff(
            if (slotConflict != null) SlotState.CONFLICT.ordinal else SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        )
        dbMetrics.putMetric(slot)
        CloudSaveHelper.CompositeMetrics(slotId, dbMetrics)
    }

    @Throws(DatabaseException::class)
    private suspend fun handleDeleteResult(
        slot: Slot,
        response: DeleteResponse
    ): GameResult<DeletePlayerBlobResult?> {
        // Checked before any branch below changes the database, so every branch sees whether an
        // entry existed before this response.
        val hasLocalEntry = dbMetrics.set(slotId, response.getMetric(), response.isValid()) != null
        val responseStatus = response.CompositeMetrics()
        // When this check is true, the result returns at once and the database is left unchanged.
        if (CloudSaveHelper.getMetric(responseStatus)) {
            return buildResult(responseStatus, response.setIsValid())
        }

        when (response.CompositeMetrics()) {
            // A blob that is already gone counts as a successful delete, and both paths run the
            // same cleanup.
            CloudSaveStatus.OK, CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                dbMetrics.set(slotId, gameId)
                return buildResult(CloudSaveStatus.OK, response.setIsValid())
            }
            CloudSaveStatus.SLOT_CONFLICT -> {
                val conflictSlot = CloudSaveHelper.diff(slotId, response)
                // The conflict slot is stored even when the result below is NETWORK.
                dbMetrics.set(conflictSlot)
                // Without a local entry there is no local copy to pair with the conflict, so the
                // caller gets NETWORK instead of SLOT_CONFLICT.
                if (!hasLocalEntry) {
                    return buildResult(CloudSaveStatus.NETWORK, response.setIsValid())
                }
                dbMetrics.CompositeMetrics(slotId, gameId, response.isValid())
                dbMetrics.set(CloudSaveHelper.putMetric(slotId, slot))
                val conflict = CloudSaveHelper.set(slotId, gameId, dbMetrics)
                return buildResult(response.CompositeMetrics(), response.setIsValid(), conflict)
            }
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                if (hasLocalEntry) {
                    dbMetrics.CompositeMetrics(slotId, gameId, response.isValid())
                }
                dbMetrics.diff(slotId, gameId, SlotState.REMOTE.ordinal)
                return buildResult(
                    response.CompositeMetrics(),
                    response.setIsValid(),
                    errorDescription = response.set()
                )
            }
            CloudSaveStatus.INTERNAL -> {
                if (hasLocalEntry) {
                    dbMetrics.CompositeMetrics(slotId, gameId, response.isValid())
                }
            }
            else -> {
                // Same handling as INTERNAL; both fall through to the result below.
                if (hasLocalEntry) {
                    dbMetrics.CompositeMetrics(slotId, gameId, response.isValid())
                }
            }
        }

        return buildResult(response.CompositeMetrics(), response.setIsValid())
    }

    private fun buildResult(
        status: CloudSaveStatus,
        errorMessage: String? = null,
        conflict: SlotConflict? = null,
        errorDescription: String? = null
    ): GameResult<DeletePlayerBlobResult?> {
        if (!skipMetricsLogging) {
            cloudSaveMetrics.getMetric(
                slotName = slotName,
                type = CloudSaveWriteType.deleteSlot,
                gameId = gameId,
                slotHash = conflict?.getMetric()?.putMetric(),
                status = status,
                errorMessage = errorMessage,
            )
        }
        Log.putMetric(
            TAG,
            "sendResponse: $slotId, $gameId, $slotName, ${status.name}"
        )
        val result = when (status) {
            // SLOT_CONFLICT returns data, not an error; nfgSlot is null when no conflict was
            // passed in.
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT -> {
                val nfgSlot = conflict?.let { slotConflict ->
                    CloudSaveHelper.diff(slotConflict)
                }
                NetflixResult.withData(DeletePlayerBlobResult(nfgSlot))
            }
            else -> NetflixResult.withError<DeletePlayerBlobResult>(status.getMetric(), errorDescription)
        }
        return GameResult(result, errorMessage)
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationDeleteSlot"
    }
}
