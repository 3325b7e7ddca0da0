/*
 * Runs a suspending action, such as blockPlayer or reportPlayer, on one entry with the collector's
 * database manager.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [action] with the collector's database manager and the given entry.
 *
 */
suspend fun CoroutineScope.runPlayerAction(
    action: suspend (
        databaseManager: SocialDatabaseManager,
        entry: SocialPlayerEntry
    ) -> Unit,
    collector: CompositeMetricsCollector,
    entry: SocialPlayerEntry
) {
    // The manager is looked up again on each call.
    val manager = CompositeMetricsCollector.databaseManager(collector)
    // The action is awaited inline, not launched as a new coroutine.
    action(manager, entry)
}
