/*
 * Turns cloud-save activity into CL events and passes each one to the ClLogger. The request
 * methods mark events as sent and measure the outgoing byte array both raw and after
 * StringCodec.encode. The response methods mark events as received, carry the status scope's name
 * and code, and measure the incoming string and its StringCodec.decode result. The two resolve
 * methods map a ConflictResolution to a write type and hand off to the matching write method, so
 * resolve events have the same shape as write events. Every event gets metrics from the provider
 * when one is given, and null otherwise.
 */
package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.games.cl.ClLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as SaveScope
import com.netflix.nfgsdk.internal.cloudsave.codec.StringCodec
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

/**
 * Holds only the two constructor values and keeps no other state, so each call builds and logs its
 * own events without relying on earlier calls.
 */
class ClMetricsLogger(private val eventLogger: ClLogger,
                      private val metricsProvider: MetricsProvider?
) : CloudSaveMetrics {
    override fun logError(scope: SaveScope, error: Throwable?, message: String?) {
        // The stack-trace text is only built when a throwable is given; with a null error that
        // detail stays null. A null message is passed on unchanged.
        val traceMap = if (error != null) Log.stackTraceString(error) else null

        // The scope's name and its code as a string go into ErrorDetails, the same two values the
        // response events carry.
        val errorEvent = ErrorOccurred(
            null,
            message,
            ErrorType.cloudSave,
            ErrorDetails(
                scope.name,
                scope.code.toString(),
                null,
                traceMap,
                null,
            ),
            metricsProvider?.createMetrics(),
            null,
        )

        eventLogger.logEvent(errorEvent)
    }

    override fun logClWriteResponse(
        slotId: String,
        type: CloudSaveWriteType,
        correlationId: String?,
        sessionId: String?,
        scope: SaveScope,
        data: String?,
        details: String?
    ) {
        // The event reports both the raw string length and the size of its StringCodec.decode
        // result. The raw length is null when data is null, and the decoded size is null whenever
        // decode returns null.
        val bytesOfBase64 = StringCodec.decode(data)
        val cloudSaveWriteRequest = CloudSaveWriteRequest(
            details,
            sessionId,
            data?.length?.toDouble(),
            scope.code.toString(),
            slotId,
            bytesOfBase64?.size?.toDouble(),
            scope.name,
            CloudSaveRequestStatus.received,
            type,
            correlationId,
            metricsProvider?.createMetrics(),
            null,
        )

        eventLogger.logEvent(cloudSaveWriteRequest)
    }

    override fun logClResolveRequest(
        slotId: String,
        resolution: ConflictResolution,
        correlationId: String?,
        sessionId: String?
    ) {
        // Only KEEP_REMOTE becomes resolveSlotRemote. Every other ConflictResolution value falls
        // back to resolveSlotLocal.
        var resolution1 = CloudSaveWriteType.resolveSlotLocal
        val intent: CloudSaveWriteType = if (resolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            resolution1
        }

        // No data argument is passed, so the interface default of null applies and the raw byte
        // size in the event is null.
        this.logClWriteRequest(slotId, intent, correlationId, sessionId)
    }

    override fun logClWriteRequest(
        slotId: String,
        type: CloudSaveWriteType,
        correlationId: String?,
        sessionId: String?,
        data: ByteArray?
    ) {

        // The outgoing bytes are encoded only to measure the encoded length, which is reported
        // next to the raw byte count.
        var contentLengthDecoded = StringCodec.encode(data)

        val cloudSaveWriteRequest = CloudSaveWriteRequest(
            null,
            sessionId,
            contentLengthDecoded?.length?.toDouble(),
            null,
            slotId,
            data?.size?.toDouble(),
            null,
            CloudSaveRequestStatus.sent,
            type,
            correlationId,
            metricsProvider?.createMetrics(),
            null,
        )
        eventLogger.logEvent(cloudSaveWriteRequest)
    }

    /**
     * Logs a summary of the slots stored in the cloud save DB.
     */
    override fun logClDbSummary(slots: List<Slot>) {
        // Collects one record per slot in input order. An empty list still logs a summary event
        // with an empty array.
        val result = ArrayList<CloudSaveDbRecord>()

        for (slot in slots) {
            val result1 = CloudSaveDbRecord(
                slot.lastSnapshotId,
                slot.content?.length?.toDouble(),
                when (slot.state) {
                    SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal -> SlotStatus.local
                    SlotState.REMOTE.ordinal -> SlotStatus.remote
                    SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                    else -> SlotStatus.local
                },
                slot.profileGuid,
                slot.requestUuid,
                slot.slotId,
            )
            result.add(result1)
        }
        // SummarizeCloudSaveDB takes an array, so the list is converted before logging.
        val input1 = result.toTypedArray()
        eventLogger.logEvent(
            SummarizeCloudSaveDB(
                input1, metricsProvider?.createMetrics(), null
            )
        )
    }

    override fun logClReadResponse(
        slotId: String,
        type: CloudSaveReadType,
        correlationId: String?,
        sessionId: String?,
        scope: SaveScope,
        data: String?,
        details: String?
    ) {
        val bytesOfBase64 = StringCodec.decode(data)
        val cloudSaveReadRequest = CloudSaveReadRequest(
            details,
            sessionId,
            data?.length?.toDouble(),
            scope.code.toString(),
            slotId,
            bytesOfBase64?.size?.toDouble(),
            scope.name,
            CloudSaveRequestStatus.received,
            type,
            correlationId,
            metricsProvider?.createMetrics(),
            null,
        )
        eventLogger.logEvent(cloudSaveReadRequest)
    }

    override fun logClResolveResponse(
        slotId: String,
        resolution: ConflictResolution,
        correlationId: String?,
        sessionId: String?,
        scope: SaveScope,
        data: String?,
        details: String?
    ) {
        val resolveSlotLocal = CloudSaveWriteType.resolveSlotLocal
        // Uses the same mapping as logClResolveRequest, so the request and response events for one
        // resolution carry the same write type.
        val intent: CloudSaveWriteType = if (resolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            resolveSlotLocal
        }

        // The outcome is logged as a write response with status received, along with the scope,
        // payload sizes and details.
        logClWriteResponse(
            slotId, intent, correlationId, sessionId, scope, data, details
        )
    }

    override fun logClReadRequest(
        slotId: String,
        type: CloudSaveReadType,
        correlationId: String?,
        sessionId: String?,
        data: ByteArray?
    ) {

        // Unlike logClWriteRequest, the encoded result's length is read without a null check here.
        val contentLengthDecoded = StringCodec.encode(data)

        // Built with the same field layout as a write request, but as a read event with status
        // sent.
        val cloudSaveWriteRequest = CloudSaveReadRequest(
            null,
            sessionId,
            contentLengthDecoded.length.toDouble(),
            null,
            slotId,
            data?.size?.toDouble(),
            null,
            CloudSaveRequestStatus.sent,
            type,
            correlationId,
            metricsProvider?.createMetrics(),
            null,
        )
        eventLogger.logEvent(cloudSaveWriteRequest)

    }
}
