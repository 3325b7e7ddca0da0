/*
 * Declares game discovery logging: request IDs, state reset, presented, selected and detail-view
 * events, network errors and shared metadata.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

interface DiscoveryCl {
    fun newRequestId(): String
    fun clear()

    fun selected(trackingInfo: TrackingInfo)
    fun viewDetails(trackingInfo: TrackingInfo)
    fun presented(trackingInfo: TrackingInfo)

    fun networkError(scenario: String, error: Throwable? = null)

    fun sharedMetadata(trackingInfo: TrackingInfo, value: String)
}
