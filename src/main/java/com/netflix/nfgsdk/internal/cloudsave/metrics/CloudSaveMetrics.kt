/*
 * Defines the calls the cloud-save code makes to report errors, reads, writes, conflict
 * resolutions and database summaries. ClMetricsLogger implements it by logging one CL event per
 * call, with resolve calls routed through the write calls.
 */
package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as SaveScope
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Defines the logging interface for the CloudSave API
 */
interface CloudSaveMetrics {
    fun logError(scope: SaveScope, error: Throwable?, message: String?)

    /**
     * Responses take the payload as a String while requests take a ByteArray. Correlation id and
     * data may be left out, and implementations inherit these defaults.
     */
    fun logClWriteResponse(
        slotId: String,
        type: CloudSaveWriteType,
        correlationId: String? = null,
        sessionId: String?,
        scope: SaveScope,
        data: String? = null,
        details: String?
    )

    /**
     * Takes no payload parameter, so resolve requests carry no data.
     */
    fun logClResolveRequest(
        slotId: String,
        resolution: ConflictResolution,
        correlationId: String? = null,
        sessionId: String? = null
    )

    fun logClWriteRequest(
        slotId: String,
        type: CloudSaveWriteType,
        correlationId: String? = null,
        sessionId: String?,
        data: ByteArray? = null
    )

    /**
     * Receives the full slot list at once and reports it as one summary.
     */
    fun logClDbSummary(slots: List<Slot>)

    fun logClReadResponse(
        slotId: String,
        type: CloudSaveReadType,
        correlationId: String? = null,
        sessionId: String? = null,
        scope: SaveScope,
        data: String? = null,
        details: String?
    )

    fun logClResolveResponse(
        slotId: String,
        resolution: ConflictResolution,
        correlationId: String? = null,
        sessionId: String? = null,
        scope: SaveScope,
        data: String? = null,
        details: String?
    )

    fun logClReadRequest(
        slotId: String,
        type: CloudSaveReadType,
        correlationId: String? = null,
        sessionId: String? = null,
        data: ByteArray? = null
    )
}
