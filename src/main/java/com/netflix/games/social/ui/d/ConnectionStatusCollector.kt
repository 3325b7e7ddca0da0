/*
 * Logs each connection status from the flow, then branches on its type. A set status calls
 * diff(true), and also calls putMetric on the collector's builder when the current profile is
 * activated. A putMetric status calls diff(false).
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.d.e.diff as ConnectionStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStatusCollector(
    private val collector: CompositeMetricsCollector,
    private val agent: UserAgent
) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        Log.putMetric("nf_socialUiAgentImpl", "listenToConnectionStatus: $value")
        when (value) {
            is ConnectionStatus.set -> {
                collector.diff(true)
                // This check runs after diff(true), so the flag is updated even when the profile
                // is not activated.
                if (agent.isCurrentProfileActivated()) {
                    collector.CompositeMetricsCollectorBuilder.putMetric()
                }
            }
            is ConnectionStatus.putMetric -> collector.diff(false)
        }
    }
}
