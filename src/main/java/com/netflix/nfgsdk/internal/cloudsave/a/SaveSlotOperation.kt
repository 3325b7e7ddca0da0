/*
 * Saves one cloud-save slot: it builds a Slot record, stores it in the local slot database, and
 * then either takes the online path or stops at the local copy, returning a NetflixResult either
 * way. The stored state comes from the slot-storing diff override. That override marks the record
 * as conflicting when the database already holds a conflict row for the same profile and slot.
 * Each success path and the recoverable failure path end with CloudSaveMapper.flush. Offline and
 * failure outcomes are turned into results by the result-building diff override, which also logs
 * the write response.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.games.network.NetworkStatus as GamesStorage
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotInfo
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics as CloudSaveConfig
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import kotlin.coroutines.cancellation.CancellationException

/**
 * The online path needs storage.isOnline() to be true and isOffline to be false; isOffline set to
 * true forces the local-only path even when storage reports online.
 */
internal class SaveSlotOperation(
    userId: String,
    profileId: String,
    slotId: String,
    userAgent: UserAgent,
    db: SlotDatabase,
    metricName: String,
    config: CloudSaveConfig,
    isOffline: Boolean,
    storage: GamesStorage

) : SaveOperationBase<WritePlayerBlobResult>(userId, profileId, slotId, config, userAgent, db) {

    private val metricName = metricName
    private val isOffline = isOffline
    private val storage = storage

    /**
     * Writes the slot locally, then uploads it right away when [storage] allows it
     * and offline mode is off.
     */
    @Throws(DatabaseException::class)
    suspend fun putMetric(): NetflixResult<WritePlayerBlobResult> {

        // The slot is built before the try block so that handleFailure can store this same record
        // when any later step throws.
        val slot: Slot = CloudSaveMapper.buildSlot(
            profileId,
            slotId,
            tag,
            null,
            metricName,
            CloudSaveMapper.lookupKey(
                profileId,
                slotId,
                databaseMetrics
            )
        )

        try {
            /**
             * Upload now when storage allows it and not in offline mode,
             * otherwise only update the local slot state.
             */
            if (storage.isOnline() && !isOffline) {
                diff(slot, false)

                // The online result is returned as it is and does not pass through the
                // result-building diff override below.
                val slotWriteResult = CompositeMetrics("nf_cloudsave_OperationSaveSlot", slot)
                CloudSaveMapper.flush(profileId, databaseMetrics)

                Log.i(
                    "nf_cloudsave_OperationSaveSlot",
                    "Online save response"
                )

                return slotWriteResult
            }
            if (isOffline) {
                Log.i(
                    "nf_cloudsave_OperationSaveSlot",
                    "skipping network!! request ${profileId}, ${slotId}, ${tag}"
                )
            }
            diff(slot, true)

            // Here md5 is null, so the OK status becomes data with no conflict attached.
            val slotWriteResult = diff(
                CloudSaveStatus.OK,
                slotId,
                null,
                null,
                null,
                null
            )
            CloudSaveMapper.flush(profileId, databaseMetrics)

            Log.i(
                "nf_cloudsave_OperationSaveSlot",
                "Offline save response"
            )

            return slotWriteResult
        } catch (t: CancellationException) {
            throw t
        } catch (t: Exception) {
            Log.i(
                "nf_cloudsave_OperationSaveSlot",
                "Exception save response"
            )
            return handleFailure(slot, t)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun diff(slot: Slot, specializedLogger: Boolean) {
        // A stored slot in conflict keeps this one in conflict, otherwise it waits for upload
        val conflict = databaseMetrics.getSlot(
            profileId,
            slotId,
            SlotState.CONFLICT.ordinal
        )
        slot.state = (if (conflict != null) SlotState.CONFLICT.ordinal else SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        super.diff(slot, specializedLogger)
    }

    /**
     * Network and internal errors keep the slot for a later upload and report success;
     * other errors are returned as they are.
     */
    private suspend fun handleFailure(slot: Slot, t: Exception): NetflixResult<WritePlayerBlobResult> {

        // The exception is mapped to a status first; that status decides below whether the save is
        // kept locally or reported back.
        val code: CloudSaveStatus = CloudSaveMapper.classify(t)

        compositeMetrics.logError(code, t, tag)

        try {
            // The in-flight row for this slot is removed whatever the status turned out to be.
            databaseMetrics.deleteSlot(
                profileId,
                slotId,
                SlotState.LOCAL_IN_FLIGHT.ordinal
            )
            // For example, a NETWORK status stores the slot again and returns OK. Any other
            // status, such as DISK_ACCESS, goes straight to the result builder and becomes an
            // error.
            if (code != CloudSaveStatus.NETWORK && code != CloudSaveStatus.INTERNAL) {
                return diff(code, slotId, null, null, null, null)
            }
            diff(slot, true)
            CloudSaveMapper.flush(profileId, databaseMetrics)
            return diff(CloudSaveStatus.OK, slotId, null, null, null, null)
        } catch (ex: Exception) {
            // Any exception while deleting, storing or flushing replaces the original status with
            // DISK_ACCESS.
            compositeMetrics.logError(CloudSaveStatus.DISK_ACCESS, ex, tag)
            return diff(CloudSaveStatus.DISK_ACCESS, slotId, null, null, null, null)
        }
    }

    /**
     * OK and SLOT_CONFLICT both yield data, and the data carries conflict details only when md5 is
     * given. Every other status becomes an error with its code and result as the message; result
     * is null in each call shown here.
     */
    override fun diff(
        error: CloudSaveStatus,
        slotId: String?,
        metricKey: String?,
        md5: SlotInfo?,
        result: String?,
        serverEvent: String?
    ): NetflixResult<WritePlayerBlobResult> {
        // The write response is logged for every status, before the result kind is chosen.
        compositeMetrics
            .logClWriteResponse(
                tag,
                CloudSaveWriteType.saveSlot,
                slotId,
                metricKey,
                error,
                null,
                serverEvent
            )

        return when (error) {
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT -> {
                if (md5 == null) {
                    diff(
                        "nf_cloudsave_OperationSaveSlot",
                        error,
                        profileId,
                        slotId,
                        tag
                    )
                    NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    SlotInfo.log(md5)
                    NetflixResult.withData(WritePlayerBlobResult(CloudSaveMapper.toConflict(md5)))
                }
            }
            else -> NetflixResult.withError(error.code, result)
        }
    }
}
