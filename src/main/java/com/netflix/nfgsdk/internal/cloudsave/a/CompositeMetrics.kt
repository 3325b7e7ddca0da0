package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.set

internal class CompositeMetrics(
    private val slotName: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val database: com.netflix.nfgsdk.internal.cloudsave.db.CompositeMetrics,
    private val reporter: com.netflix.nfgsdk.internal.cloudsave.e.CompositeMetrics,
    private val sessionId: String,
    private val connectivity: com.netflix.games.e.CompositeMetrics
) {

    companion object {
        private const val OPERATION: String = "nf_cloudsave_OperationReadSlot"
    }

    @Throws(DatabaseException::class)
    suspend fun execute(): NetflixResult<ReadPlayerBlobResult> {
        Log.putMetric(OPERATION, "$slotName, $slotId, $sessionId")
        setIsValid.putMetric.CompositeMetrics(slotName, database)
        try {
            // Offline reads skip the network and go straight to the local slot with NETWORK as the
            // status.
            return if (!connectivity.putMetric()) {
                readSlot(set.NETWORK)
            } else {
                readOnline()
            }
        } catch (e: Exception) {
            Log.diff(OPERATION, "OperationReadSlot exception $e")
            val type = setIsValid.putMetric.getMetric(e)
            reporter.CompositeMetrics(type, e, sessionId)
            return readSlot(type)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun readSlot(error: set): NetflixResult<ReadPlayerBlobResult> {
        Log.putMetric(OPERATION, "getOfflineResult $error")
        var status = error
        // When the status does not pass diff(), the local store is not read and an empty slot pair
        // is used.
        val result = if (!error.diff()) {
            com.netflix.nfgsdk.internal.cloudsave.db.setIsValid(null, null)
        } else {
            try {
                setIsValid.putMetric.set(slotName, slotId, database)
            } catch (e: Exception) {
                val type = setIsValid.putMetric.getMetric(e)
                reporter.CompositeMetrics(type, e, sessionId)
                status = type
                com.netflix.nfgsdk.internal.cloudsave.db.setIsValid(null, null)
            }
        }
        return completeRead(status, result, null, null)
    }

    @Throws(DatabaseException::class)
    private suspend fun readOnline(): NetflixResult<ReadPlayerBlobResult> {
        Log.putMetric(OPERATION, "doOnlineRead")
        // The snapshot id is taken before the online read so that handleReadConflict can tell
        // whether it changed while the request was in flight.
        val snapshotIdBeforeRead = setIsValid.putMetric.putMetric(slotName, slotId, database)
        val response =
            com.netflix.nfgsdk.internal.cloudsave.d.CompositeMetrics(slotId, userAgent, sessionId).diff()
        val error = response.CompositeMetrics()
        when (error) {
            set.OK, set.BLOB_NAME_NOT_FOUND ->
                when {
                    // nothing to store locally for this status
                    setIsValid.putMetric.getMetric(response.CompositeMetrics()) -> {
                    }
                    response.diff() != null -> {
                        database.putMetric(
                            setIsValid.putMetric.diff(
                                slotName,
                                response
                            )
                        )
                    }
                    else -> {
                        // With no data in the response, only the local slot's state is set to
                        // REMOTE.
                        database.diff(
                            slotName,
                            slotId,
                            com.netflix.nfgsdk.internal.cloudsave.db.toString.REMOTE.ordinal
                        )
                    }
                }
            else -> {
            }
        }
        Log.putMetric(
            OPERATION,
            "onlineReadResponse slot: ${response.getMetric()}  status: ${response.CompositeMetrics()}"
        )
        // The local slot is read again because the branch above may have just written to it.
        val localSlot = setIsValid.putMetric.set(slotName, slotId, database)
        val responseError = response.CompositeMetrics()
        // Conflict handling only runs for OK or BLOB_NAME_NOT_FOUND responses where the local slot
        // passes diff().
        return if ((responseError == set.OK || responseError == set.BLOB_NAME_NOT_FOUND) && localSlot.diff()) {
            handleReadConflict(response, localSlot, snapshotIdBeforeRead)
        } else {
            completeRead(responseError, localSlot, response.set(), response.setIsValid())
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun handleReadConflict(
        onlineSlot: com.netflix.nfgsdk.internal.cloudsave.d.diff,
        offlineSlot: com.netflix.nfgsdk.internal.cloudsave.db.setIsValid,
        snapshotIdBeforeRead: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.putMetric(OPERATION, "handleReadConflict status: ${onlineSlot.CompositeMetrics()}")
        Log.putMetric(
            OPERATION,
            "snapshotIdBeforeRead: $snapshotIdBeforeRead, snapshotIdAfterRead ${onlineSlot.putMetric()}"
        )
        // A changed snapshot id means the remote copy moved during the read, so both copies go
        // back to the caller as a conflict.
        if (snapshotIdBeforeRead != onlineSlot.putMetric()) {
            Log.putMetric(OPERATION, "Return conflict")
            val localValidatedSlot = offlineSlot.putMetric()
            // Only a local slot still waiting for upload is switched to CONFLICT; slots in any
            // other state are left as they are.
            if (localValidatedSlot != null && localValidatedSlot.CompositeMetrics() == com.netflix.nfgsdk.internal.cloudsave.db.toString.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {
                val conflictSlot = localValidatedSlot.copy(
                    state = com.netflix.nfgsdk.internal.cloudsave.db.toString.CONFLICT.ordinal
                )
                database.set(conflictSlot)
                database.diff(
                    localValidatedSlot.diff(),
                    localValidatedSlot.getMetric(),
                    localValidatedSlot.CompositeMetrics()
                )
            }
            val conflictResult = com.netflix.nfgsdk.internal.cloudsave.db.setIsValid(
                offlineSlot.putMetric(),
                setIsValid.putMetric.diff(slotName, onlineSlot)
            )
            return completeRead(set.SLOT_CONFLICT, conflictResult, null, onlineSlot.setIsValid())
        }
        Log.putMetric(OPERATION, "Return local slot")

        if (connectivity.putMetric()) {
            val modifiedLocalSlot = offlineSlot.putMetric()!!
                .copy(targetSessionId = sessionId)
            isValid(slotName, userAgent, database, reporter, connectivity).getMetric(modifiedLocalSlot)
        } else {
            Log.putMetric(OPERATION, "can't sync while offline, skipping")
        }
        // This re-read picks up any changes the sync above made to the stored slot.
        val localSlot = setIsValid.putMetric.set(slotName, slotId, database)
        return completeRead(set.OK, localSlot, null, onlineSlot.setIsValid())
    }

    @Throws(DatabaseException::class)
    private suspend fun completeRead(
        error: set,
        offlineSlot: com.netflix.nfgsdk.internal.cloudsave.db.setIsValid,
        errorMessage: String?,
        playerResult: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        offlineSlot.set("nf_cloudsave_OperationReadSlot")
        var reportedSlot: Slot? = offlineSlot.getMetric()
        val result =
            if (!error.CompositeMetrics() && connectivity.putMetric() && offlineSlot.CompositeMetrics()) {
                NetflixResult.withData(
                    ReadPlayerBlobResult(
                        Base64BlobContainer(null, null),
                        setIsValid.putMetric.diff(offlineSlot)
                    )
                )
            } else if (error.diff()) {
                // When offlineSlot.set() is true, the call fails with -1001 and the caller's
                // message instead of returning a blob.
                if (offlineSlot.set()) {
                    NetflixResult.withError(-1001, errorMessage)
                } else {
                    // reportedSlot is switched here so the metrics below describe the same slot
                    // whose blob is returned.
                    reportedSlot = offlineSlot.getMetrics()
                    blobResult(reportedSlot)
                }
            } else {
                NetflixResult.withError(error.getMetric(), errorMessage)
            }

        reporter.putMetric(
            sessionId,
            CloudSaveReadType.readId,
            slotId,
            reportedSlot?.putMetric(),
            set.getMetric.set(result),
            reportedSlot?.set(),
            playerResult
        )
        // This is the same call made at the start of execute, repeated once the result is built.
        setIsValid.putMetric.CompositeMetrics(slotName, database)
        return result
    }

    private fun blobResult(offlineSlot: Slot?): NetflixResult<ReadPlayerBlobResult> = NetflixResult.withData(
        ReadPlayerBlobResult(
            Base64BlobContainer(
                offlineSlot?.equals(),
                offlineSlot?.set()
            ),
            null
        )
    )
}
