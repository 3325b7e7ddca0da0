/*
 * Suspending pass-through that hands one player entry to the manager's report call.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Reports a player through the [SocialDatabaseManager].
 *
 */
suspend fun reportPlayer(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    // Nothing here catches exceptions.
    manager.reportPlayer(entry)
}
