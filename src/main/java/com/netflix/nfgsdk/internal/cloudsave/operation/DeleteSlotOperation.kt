/*
 * Deletes one named cloud-save slot for a session by recording the deletion in the local slot
 * database and, when the device is online, asking the server to delete it too. delete() builds a
 * slot that carries the currently known version and passes it to deleteSlot, which marks it
 * locally and then either answers success offline or runs sendDeleteRequest. handleResponse then
 * reconciles the database with the server's status. sendResponse logs each outcome and wraps it in
 * a ResultEnvelope. Slots are pruned at the start of delete(), inside markSlotDeleted, and again
 * after the response.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.ResultEnvelope
import com.netflix.games.network.ConnectivityMonitor
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.remote.DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotResponse
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3 as StringTable1
import unnamed._u6dbu6cbu6f3u6edu6d6 as StringTable4
import unnamed._u6e3u6d0u6f7u6cdu6d0 as StringTable3
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3 as StringTable2

/**
 * Holds the identifiers for a single delete; setting flag to true suppresses the write metric that
 * sendResponse would otherwise log.
 */
internal class DeleteSlotOperation
    constructor(
        private val sessionId: String,
        private val metricName: String,
        private val userAgent: UserAgent,
        private val slotDao: SlotDao,
        private val logger: CloudSaveLogger,
        private val metrics: String,
        private val flag: Boolean = false,
        private val connectivity: ConnectivityMonitor,
    ) {
        // Turns a status into the caller's result. SUCCESS and CONFLICT become data results,
        // carrying blob info only when a record is given. Every other status becomes an error
        // built from status.errorCode() and errorMessage, so REJECTED with message "m" yields an
        // error envelope holding "m". The requestId is attached either way.
        private fun sendResponse(
            status: CloudSaveStatus,
            requestId: String?,
            slotRecord: SlotRecord?,
            errorMessage: String?
        ): ResultEnvelope<DeletePlayerBlobResult> {
            if (!flag) {
                logger.logWrite(
                    metrics, CloudSaveWriteType.deleteSlot,
                    metricName, slotRecord?.slot()?.version(), status,
                    requestId = requestId
                )
            }
            val separator = StringTable1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4)
            Log.d(
                StringTable2.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5098),
                "sendResponse: $sessionId$separator$metricName$separator" +
                    "$metrics$separator${status.name}"
            )

            return ResultEnvelope(
                when (status) {
                    // CONFLICT is returned as data rather than as an error, so the caller receives
                    // the slot record that handleResponse reloads.
                    CloudSaveStatus.SUCCESS,
                    CloudSaveStatus.CONFLICT -> {
                        if (slotRecord != null) {
                            NetflixResult.withData(DeletePlayerBlobResult(SlotOperations.toBlobInfo(slotRecord)))
                        } else {
                            NetflixResult.withData(DeletePlayerBlobResult(null))
                        }
                    }

                    else ->
                        NetflixResult.withError(status.errorCode(), errorMessage)
                },
                requestId
            )
        }

        @Throws(DatabaseException::class)
        private suspend fun markSlotDeleted(slot: Slot) {
            // The synced slot is looked up before the LOCAL row is removed, so the new state
            // reflects whether the slot had already been synced.
            val syncedSlot = slotDao.findSlot(sessionId, metricName, SlotState.SYNCED.ordinal)
            slotDao.removeSlot(sessionId, metricName, SlotState.LOCAL.ordinal)
            // The deleted slot is saved as SYNCED when a synced row existed and as PENDING
            // otherwise.
            slot.setState(
                if (syncedSlot != null) SlotState.SYNCED.ordinal else SlotState.PENDING.ordinal
            )
            slotDao.upsertSlot(slot)
            SlotOperations.pruneSlots(sessionId, slotDao)
        }

        @Throws(DatabaseException::class)
        private suspend fun handleResponse(
            slot: Slot,
            response: SlotResponse
        ): ResultEnvelope<DeletePlayerBlobResult> {
            // This is read before the status branches because several of them delete this entry.
            // The lookup uses the slot name and version from the response.
            val hasLocalEntry = slotDao.findEntry(sessionId, response.slotName(), response.version()) != null
            // Retryable statuses return at once and leave the locally marked deletion in place.
            if (SlotOperations.isRetryable(response.status())) {
                return sendResponse(response.status(), response.requestId(), null, null)
            }
            when (response.status()) {
                CloudSaveStatus.SUCCESS,
                CloudSaveStatus.ALREADY_DELETED -> {
                    // The server confirmed the delete, so every row for this slot is removed, and
                    // ALREADY_DELETED is reported to the caller as SUCCESS.
                    slotDao.deleteSlots(sessionId, metricName)
                    return sendResponse(CloudSaveStatus.SUCCESS, response.requestId(), null, null)
                }

                CloudSaveStatus.CONFLICT -> {
                    // The server's copy of the slot is stored first. If there is no matching local
                    // entry, the outcome is reported as NO_LOCAL_SLOT instead of a conflict.
                    slotDao.saveSlot(SlotOperations.slotFromResponse(sessionId, response))
                    if (!hasLocalEntry) {
                        return sendResponse(CloudSaveStatus.NO_LOCAL_SLOT, response.requestId(), null, null)
                    }
                    // The local entry is dropped and the slot is restored, then the record is
                    // reloaded so the caller gets the resulting state together with the conflict.
                    slotDao.deleteEntry(sessionId, metricName, response.version())
                    slotDao.saveSlot(SlotOperations.restoreSlot(sessionId, slot))
                    val record = SlotOperations.loadSlotRecord(sessionId, metricName, slotDao)
                    return sendResponse(response.status(), response.requestId(), record, null)
                }

                CloudSaveStatus.REJECTED -> {
                    if (hasLocalEntry) {
                        slotDao.deleteEntry(sessionId, metricName, response.version())
                    }
                    // A rejected delete discards the LOCAL row, and this is the only branch that
                    // forwards the server's error message.
                    slotDao.discardSlot(sessionId, metricName, SlotState.LOCAL.ordinal)
                    return sendResponse(
                        response.status(), response.requestId(), null,
                        response.errorMessage()
                    )
                }

                // FORBIDDEN, like the fallback branch below, removes only the matching local entry
                // and keeps the other rows.
                CloudSaveStatus.FORBIDDEN -> {
                    if (hasLocalEntry) {
                        slotDao.deleteEntry(sessionId, metricName, response.version())
                    }
                    return sendResponse(response.status(), response.requestId(), null, null)
                }

                else -> {
                    if (hasLocalEntry) {
                        slotDao.deleteEntry(sessionId, metricName, response.version())
                    }
                    return sendResponse(response.status(), response.requestId(), null, null)
                }
            }
        }

        @Throws(DatabaseException::class)
        private suspend fun deleteSlot(slot: Slot): ResultEnvelope<DeletePlayerBlobResult> {
            // The local mark happens before the connectivity check, so an offline delete is still
            // recorded and is answered as SUCCESS with no request id.
            markSlotDeleted(slot)
            val response = if (!connectivity.isConnected()) {
                sendResponse(CloudSaveStatus.SUCCESS, null, null, null)
            } else {
                sendDeleteRequest("nf_cloudsave_OperationDeleteSlot", slot)
            }
            // Pruning runs again after the response has been handled, which covers whatever rows
            // handleResponse changed.
            SlotOperations.pruneSlots(sessionId, slotDao)
            return response
        }

        @Throws(DatabaseException::class)
        private suspend fun currentVersion(): String {
            val slot = slotDao.findSlot(sessionId, metricName, SlotState.SYNCED.ordinal)
            if (slot != null) {
                return slot.version()
            }
            return slotDao.findVersion(sessionId, metricName, SlotState.LOCAL.ordinal)
        }

        @Throws(DatabaseException::class)
        suspend fun sendDeleteRequest(tag: String, slot: Slot):
            com.netflix.games.ResultEnvelope<DeletePlayerBlobResult> {
            val version = slot.version()
            val separator = StringTable3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4)
            Log.d(
                tag,
                "${StringTable4.`ےۺ۰_۱`(5104)}$sessionId" +
                    "$separator${slot.name()}" +
                    "$separator$metrics" +
                    "$separator$version"
            )

            // The request carries the metric name, the slot version and data, the user agent and
            // the slot's etag.
            val request = DeleteSlotRequest(
                metricName,
                version,
                slot.data()!!,
                userAgent,
                slot.etag()
            )

            // The result of execute() goes straight into handleResponse, which decides the
            // database changes and the final envelope.
            return handleResponse(slot, request.execute())
        }

        companion object

        /**
         * Marks the slot as deleted locally and, when connected, deletes it remotely.
         */
        @Throws(DatabaseException::class)
        suspend fun delete(): ResultEnvelope<DeletePlayerBlobResult> {
            val separator = StringTable4.`_۴ۙہ۰ۚۅۓ`(4)
            Log.d(
                StringTable1.`ۥۖ۴`(5098),
                "$sessionId$separator$metricName$separator$metrics"
            )
            SlotOperations.pruneSlots(sessionId, slotDao)

            val slot = SlotOperations.createSlot(
                sessionId,
                metricName,
                metrics,
                null,
                null,
                currentVersion()
            )

            return try {
                deleteSlot(slot)
            } catch (e: Exception) {
                val status = SlotOperations.statusFor(e)
                logger.logError(status, e, metrics)

                // Only database errors are reported as failures; anything else is answered as success.
                if (status != CloudSaveStatus.DATABASE_ERROR) {
                    sendResponse(CloudSaveStatus.SUCCESS, null, null, null)
                } else {
                    sendResponse(status, null, null, null)
                }
            }
        }
    }
