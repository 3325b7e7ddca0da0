package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/**
 * Returns null when the box-art entity, its entity, video or summary is missing. A missing
 * requestId becomes an empty string, and missing artwork gives a null imageKey.
 */
internal fun ServerElementEntityData.StandardBoxArtEntityData.toTrackingInfo(): TrackingInfo? =
    data.boxArtEntity()?.entity()?.video()?.summary()?.let {
        EntityTrackingInfo(
            videoId = it.videoId(),
            unifiedEntityId = it.unifiedEntityId(),
            requestId = sectionMetadata.requestId() ?: "",
            rank = rank,
            row = sectionMetadata.row(),
            trackId = sectionMetadata.trackId(),
            imageKey = data.boxArtEntity()!!.artwork()?.image()?.imageFragment()?.key()
        )
    }

/**
 * Same mapping as the StandardBoxArtEntityData version, with the same null rules.
 */
internal fun ServerElementEntityData.BoxArtEntityData.toTrackingInfo(): TrackingInfo? =
    data.boxArtEntity()?.entity()?.video()?.summary()?.let {
        EntityTrackingInfo(
            videoId = it.videoId(),
            unifiedEntityId = it.unifiedEntityId(),
            requestId = sectionMetadata.requestId() ?: "",
            rank = rank,
            row = sectionMetadata.row(),
            trackId = sectionMetadata.trackId(),
            imageKey = data.boxArtEntity()!!.artwork()?.image()?.imageFragment()?.key()
        )
    }

/**
 * Reads the IDs from video() directly, with no summary() step. Returns null when the app-icon
 * entity, its entity or video is missing.
 */
internal fun ServerElementEntityData.AppIconEntityData.toTrackingInfo(): TrackingInfo? =
    data.appIconEntity()?.entity()?.video()?.let {
        EntityTrackingInfo(
            videoId = it.videoId(),
            unifiedEntityId = it.unifiedEntityId(),
            requestId = sectionMetadata.requestId() ?: "",
            rank = rank,
            row = sectionMetadata.row(),
            trackId = sectionMetadata.trackId(),
            imageKey = data.appIconEntity()!!.artwork()?.image()?.imageFragment()?.key()
        )
    }
