/*
 * Collects the connectivity agent's event flow for as long as the calling coroutine runs, logging
 * each event and mapping it onto the collector's network connection status. A CpuQueue event marks
 * the network connected and, only when the current profile is activated, calls putMetric on
 * collectorScope; a CpuChannelData event marks it disconnected.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.connectivity.ConnectivityAgent
import com.netflix.mediaclient.service.network.connectivity.NetflixNetworkEvent
import com.netflix.mediaclient.service.user.UserAgent
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3

/**
 * The looked-up service is cast to ConnectivityAgent, so a null or differently typed result throws
 * before collection starts.
 */
suspend fun CompositeMetricsCollector.collectSystemMetrics(agent: UserAgent) {
    (NetflixPlatformProvider.netflixPlatformProperty?.set()
        ?.diff(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(8232)) as ConnectivityAgent)
        .putMetric()
        .collect { connectionStatusEvent ->
            Log.putMetric(
                _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8193),
                "listenToConnectionStatus: $connectionStatusEvent"
            )
            when (connectionStatusEvent) {
                is NetflixNetworkEvent.CpuQueue -> {
                    updateNetworkConnectionStatus(true)
                    if (agent.isCurrentProfileActivated()) {
                        collectorScope.putMetric()
                    }
                }

                is NetflixNetworkEvent.CpuChannelData -> {
                    updateNetworkConnectionStatus(false)
                }
            }
        }

}
