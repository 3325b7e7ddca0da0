/*
 * Looks up the NrtsAgent and collects its status flow into a ConnectionStatusCollector, suspending
 * until that flow completes.
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.d.e.getMetric as NrtsAgent
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun listenToConnectionStatus(
    collector: CompositeMetricsCollector,
    agent: UserAgent
) {
    // The cast throws if the lookup yields null or another type.
    val nrtsAgent = NetflixPlatformProvider.netflixPlatformProperty?.set()?.diff("NrtsAgent") as NrtsAgent
    nrtsAgent.putMetric().collect(
        ConnectionStatusCollector(collector, agent)
    )
}
