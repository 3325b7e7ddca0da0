package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/**
 * Returns null when the boxshot treatment, its entity or video summary is missing. A missing
 * requestId becomes an empty string, and missing artwork gives a null imageKey.
 */
internal fun ServerElementEntityData.StandardBoxArtEntityData.toTrackingInfo(): TrackingInfo? =
    data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.let {
        EntityTrackingInfo(
            videoId = it.videoId,
            unifiedEntityId = it.unifiedEntityId,
            requestId = sectionMetadata.requestId() ?: "",
            rank = rank,
            row = sectionMetadata.row(),
            trackId = sectionMetadata.trackId(),
            imageKey = data.pinotStandardBoxshotEntityTreatment!!.contextualArtwork?.verticalArtwork?.basicImage?.key
        )
    }

/**
 * Same mapping as the StandardBoxArtEntityData version, with the same null rules.
 */
internal fun ServerElementEntityData.BoxArtEntityData.toTrackingInfo(): TrackingInfo? =
    data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.let {
        EntityTrackingInfo(
            videoId = it.videoId,
            unifiedEntityId = it.unifiedEntityId,
            requestId = sectionMetadata.requestId() ?: "",
            rank = rank,
            row = sectionMetadata.row(),
            trackId = sectionMetadata.trackId(),
            imageKey = data.pinotBoxShotEntityTreatment!!.contextualArtwork?.verticalArtwork?.basicImage?.key
        )
    }

/**
 * Reads the IDs from the game entity (its game id as the video id). Returns null when the app-icon
 * treatment, its entity or game is missing.
 */
internal fun ServerElementEntityData.AppIconEntityData.toTrackingInfo(): TrackingInfo? =
    data.pinotAppIconEntityTreatment?.unifiedEntity?.onGame?.let {
        EntityTrackingInfo(
            videoId = it.gameId,
            unifiedEntityId = it.unifiedEntityId,
            requestId = sectionMetadata.requestId() ?: "",
            rank = rank,
            row = sectionMetadata.row(),
            trackId = sectionMetadata.trackId(),
            imageKey = data.pinotAppIconEntityTreatment!!.contextualArtwork?.icon?.basicImage?.key
        )
    }
