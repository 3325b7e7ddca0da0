/*
 * Returns a suspend block that passes the captured receiver to set.set, then calls
 * CompositeMetrics.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

internal fun set.flushToString(): suspend CoroutineScope.() -> Unit {
    val owner = this
    return {
        set.set(owner).CompositeMetrics()
    }
}
