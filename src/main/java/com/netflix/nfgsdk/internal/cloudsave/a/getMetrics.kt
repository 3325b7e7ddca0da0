package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.games.e.CompositeMetrics as GamesStorage
import com.netflix.nfgsdk.internal.cloudsave.db.CompositeMetrics as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.setIsValid as SlotInfo
import com.netflix.nfgsdk.internal.cloudsave.db.toString as SlotState
import com.netflix.nfgsdk.internal.cloudsave.e.CompositeMetrics as CloudSaveConfig
import com.netflix.nfgsdk.internal.cloudsave.set as CloudSaveStatus

class getMetrics(
    userId: String,
    profileId: String,
    slotId: String,
    userAgent: UserAgent,
    db: SlotDatabase,
    metricName: String,
    config: CloudSaveConfig,
    isOffline: Boolean,
    storage: GamesStorage

) : set<WritePlayerBlobResult>(userId, profileId, slotId, config, userAgent, db) {

    private val metricName = metricName
    private val isOffline = isOffline
    private val storage = storage

    /**
     * Writes the slot locally, then uploads it right away when [storage] allows it
     * and offline mode is off.
     */
    @Throws(DatabaseException::class)
    suspend fun putMetric(): NetflixResult<WritePlayerBlobResult> {

        // Built outside the try, so an exception here reaches the caller instead of going through
        // handleFailure, which needs this slot.
        val slot: Slot = setIsValid.putMetric.set(
            set(),
            getMetric(),
            CompositeMetrics(),
            null,
            metricName,
            setIsValid.putMetric.putMetric(
                set(),
                getMetric(),
                isValid()
            )
        )

        try {
            /**
             * Upload now when storage allows it and not in offline mode,
             * otherwise only update the local slot state.
             */
            if (storage.putMetric() && !isOffline) {
                // The state is set before the upload, so if the upload throws, the slot is already
                // stored as waiting for upload or in conflict.
                diff(slot, false)

                val slotWriteResult = CompositeMetrics("nf_cloudsave_OperationSaveSlot", slot)
                setIsValid.putMetric.CompositeMetrics(set(), isValid())

                Log.putMetric(
                    "nf_cloudsave_OperationSaveSlot",
                    "Online save response"
                )

                return slotWriteResult
            }
            // Offline mode only adds this log; when storage refuses the upload, the slot is also
            // kept locally, just without a log line.
            if (isOffline) {
                Log.putMetric(
                    "nf_cloudsave_OperationSaveSlot",
                    "skipping network!! request ${set()}, ${getMetric()}, ${CompositeMetrics()}"
                )
            }
            diff(slot, true)

            val slotWriteResult = diff(
                CloudSaveStatus.OK,
                getMetric(),
                null,
                null,
                null,
                null
            )
            setIsValid.putMetric.CompositeMetrics(set(), isValid())

            Log.putMetric(
                "nf_cloudsave_OperationSaveSlot",
                "Offline save response"
            )

            return slotWriteResult
        } catch (t: Exception) {
            Log.putMetric(
                "nf_cloudsave_OperationSaveSlot",
                "Exception save response"
            )
            return handleFailure(slot, t)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun diff(slot: Slot, specializedLogger: Boolean) {
        // A stored slot in conflict keeps this one in conflict, otherwise it waits for upload
        val conflict = isValid().putMetric(
            set(),
            getMetric(),
            SlotState.CONFLICT.ordinal
        )
        // States are passed as ordinals here and in the conflict lookup, so both depend on the
        // SlotState declaration order.
        slot.diff(if (conflict != null) SlotState.CONFLICT.ordinal else SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        super.diff(slot, specializedLogger)
    }

    /**
     * Network and internal errors keep the slot for a later upload and report success;
     * other errors are returned as they are.
     */
    private suspend fun handleFailure(slot: Slot, t: Exception): NetflixResult<WritePlayerBlobResult> {

        val code: CloudSaveStatus = setIsValid.putMetric.getMetric(t)

        diff().CompositeMetrics(code, t, CompositeMetrics())

        try {
            isValid().diff(
                set(),
                getMetric(),
                SlotState.LOCAL_IN_FLIGHT.ordinal
            )
            // Only NETWORK and INTERNAL keep the slot for a later upload; any other code is
            // returned as an error without storing the slot again.
            if (code != CloudSaveStatus.NETWORK && code != CloudSaveStatus.INTERNAL) {
                return diff(code, getMetric(), null, null, null, null)
            }
            diff(slot, true)
            setIsValid.putMetric.CompositeMetrics(set(), isValid())
            return diff(CloudSaveStatus.OK, getMetric(), null, null, null, null)
        } catch (ex: Exception) {
            // A failure while updating local state replaces the original error with DISK_ACCESS.
            diff().CompositeMetrics(CloudSaveStatus.DISK_ACCESS, ex, CompositeMetrics())
            return diff(CloudSaveStatus.DISK_ACCESS, getMetric(), null, null, null, null)
        }
    }

    override fun diff(
        error: CloudSaveStatus,
        slotId: String?,
        metricKey: String?,
        md5: SlotInfo?,
        result: String?,
        serverEvent: String?
    ): NetflixResult<WritePlayerBlobResult> {
        // Every outcome, success or error, is recorded as a saveSlot write before the result is
        // built.
        diff()
            .CompositeMetrics(
                CompositeMetrics(),
                CloudSaveWriteType.saveSlot,
                getMetric(),
                metricKey,
                error,
                null,
                serverEvent
            )

        return when (error) {
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT -> {
                // The offline and retry paths always pass a null md5, so their result carries null
                // data.
                if (md5 == null) {
                    diff(
                        "nf_cloudsave_OperationSaveSlot",
                        error,
                        set(),
                        slotId,
                        CompositeMetrics()
                    )
                    NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    SlotInfo.diff(md5)
                    NetflixResult.withData(WritePlayerBlobResult(setIsValid.putMetric.diff(md5)))
                }
            }
            else -> NetflixResult.withError(error.getMetric(), result)
        }
    }
}
