package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine block that, when a player transfer info is pending, reports an empty
 * player access event and then hands the transfer info on.
 */
internal fun set.putMetricIfInfo(): suspend CoroutineScope.() -> Unit {
    val owner = this
    return {
        val info: PlayerTransferInfo? = set.CompositeMetricsCollectorBuilder(owner)
        if (info != null) {
            // The access event is reported before the info is handed on; nothing runs when no
            // transfer info is pending.
            set.putMetric(owner, PlayerAccessEvent(null, null))
            set.set(owner).CompositeMetrics(info)
        }
    }
}
