/*
 * Saves one slot for a profile: execute builds a slot from the latest stored version, then stores
 * it and uploads it when connected and not offline, or stores it with pendingSync true and reports
 * success without a network call. Both paths call SaveResultMapper.syncPending after storing. Any
 * exception goes to handleFailure, which marks the row FAILED and, for network or
 * server-unavailable codes, stores the slot and reports success instead of an error. createResult
 * logs every outcome and wraps the data or error in a NetflixResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.NetworkMonitor
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ResultCode
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.StorageOperation
import com.netflix.nfgsdk.internal.cloudsave.network.CloudSaveService

import unnamed.StringTable4
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterF

// Stores a save slot locally and uploads it when the device is online and the network is not skipped
internal class SaveSlotOperation(
    appId: String, userId: String, deviceId: String,
    userAgent: UserAgent,
    slotDao: SlotDao,
    private val slotName: String,
    networkService: CloudSaveService,
    private val offline: Boolean,
    private val connectivity: NetworkMonitor
) : CloudSaveOperation<WritePlayerBlobResult>(appId, userId, deviceId, networkService, userAgent, slotDao) {

    // Marks the write as failed; connectivity failures keep the slot locally and report success
    private suspend fun handleFailure(slot: Slot, e: Exception): NetflixResult<WritePlayerBlobResult> {
        // The exception is mapped to a result code first, so the choice below depends on that
        // code, not on the exception type.
        val failureResultCode = SaveResultMapper.toResultCode(e)
        logger.logError(failureResultCode, e, transactionId)
        try {
            // The row is marked FAILED before the branch, so this state is set on every failure
            // path, even when the slot is stored again below.
            slotDao.updateState(profileId, slotId, StorageOperation.FAILED.ordinal)
            // Only network and server-unavailable codes fall through to local storage; any other
            // code is returned as an error.
            if (failureResultCode != ResultCode.NETWORK_ERROR && failureResultCode != ResultCode.SERVER_UNAVAILABLE) {
                return createResult(failureResultCode, slotId, null, null, null, null)
            }
            // Storing with pendingSync true keeps the save locally, so the caller sees SUCCESS
            // although the upload failed.
            storeSlot(slot, true)
            SaveResultMapper.syncPending(profileId, slotDao)
            return createResult(ResultCode.SUCCESS, slotId, null, null, null, null)
        } catch (e1: Exception) {
            // If the fallback itself throws, the outcome becomes INTERNAL_ERROR; the first failure
            // code was already logged above.
            logger.logError(ResultCode.INTERNAL_ERROR, e1, transactionId)
            return createResult(ResultCode.INTERNAL_ERROR, slotId, null, null, null, null)
        }
    }

    override fun createResult(
        resultCode: ResultCode,
        slotName: String?,
        extra: String?,
        slotRecord: SlotRecord?,
        e: String?,
        details: String?
    ): NetflixResult<WritePlayerBlobResult> {
        // Errors are logged here too, before the result is built.
        logger.logResult(transactionId, CloudSaveWriteType.saveSlot, slotId, extra, resultCode, null, details)
        when (resultCode) {
            ResultCode.SUCCESS, ResultCode.SYNCED -> {
                // Every call in this class passes a null record, so these calls log the outcome
                // and return a result with no data.
                if (slotRecord == null) {
                    logOutcome("nf_cloudsave_OperationSaveSlot", resultCode, profileId, slotName, transactionId)
                    return NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    // A record is validated before it is turned into result data.
                    SlotRecord.validate(slotRecord)
                    return NetflixResult.withData(WritePlayerBlobResult(SaveResultMapper.toResultData(slotRecord)))
                }
            }

            else -> return NetflixResult.withError(resultCode.errorStatus(), e)
        }
    }

    // A slot keeps the pending state while another pending copy exists
    @Throws(DatabaseException::class)
    override suspend fun storeSlot(slot: Slot, pendingSync: Boolean) {
        val existing = slotDao.findSlot(profileId, slotId, StorageOperation.PENDING.ordinal)
        // Example: if a PENDING row exists for this profile and slot, the new slot is also
        // PENDING, even on the online path; if none exists, it becomes READY.
        slot.setState(if (existing != null) StorageOperation.PENDING.ordinal else StorageOperation.READY.ordinal)
        super.storeSlot(slot, pendingSync)
    }

    @Throws(DatabaseException::class)
    suspend fun execute(): NetflixResult<WritePlayerBlobResult> {
        val separator = StringTable4.get(4)
        val tag = StringTableAdapterB.get(5041)
        // The version comes from the latest stored row for this profile and slot.
        val slot = SaveResultMapper.createSlot(
            profileId, slotId, transactionId, null, slotName,
            SaveResultMapper.latestVersion(profileId, slotId, slotDao)
        )
        try {
            // Uploading needs both a connection and offline false; the slot is stored before the
            // upload.
            if (connectivity.isConnected() && !offline) {
                storeSlot(slot, false)
                val result = uploadSlot(tag, slot)
                SaveResultMapper.syncPending(profileId, slotDao)
                Log.debug(tag, "Online save response")
                return result
            }
            if (offline) {
                Log.debug(tag, "skipping network!! request " + profileId + separator + slotId + separator + transactionId)
            }
            // Disconnected or offline saves are stored with pendingSync true and reported as
            // SUCCESS.
            storeSlot(slot, true)
            val result = createResult(ResultCode.SUCCESS, slotId, null, null, null, null)
            SaveResultMapper.syncPending(profileId, slotDao)
            Log.debug(tag, "Offline save response")
            return result
        } catch (e: Exception) {
            Log.debug(tag, StringTableAdapterF.get(5055))
            // Exceptions from storing, uploading or syncing all end here, with the slot built
            // above.
            return handleFailure(slot, e)
        }
    }

    companion object
}
