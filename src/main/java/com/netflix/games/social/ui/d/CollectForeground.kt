/*
 * Collects the app state flow, passing only true values to a ForegroundCollector that launches its
 * work in this scope.
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.android.app.getMetric as AppStateFlows
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectForeground(collector: CompositeMetricsCollector) {
    val appSet = NetflixPlatformProvider.netflixPlatformProperty?.set()?.CompositeMetrics()
    // The !! throws NullPointerException if the platform property or any call in the chain yields
    // null.
    ForegroundFlow(AppStateFlows.diff(appSet!!)).collect(ForegroundCollector(this, collector))
}
