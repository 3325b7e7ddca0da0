/*
 * Suspending pass-through that hands one player entry to the manager's block call.
 */
package com.netflix.games.social.ui.players

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Blocks a player through the [SocialDatabaseManager].
 *
 */
suspend fun blockPlayer(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    // Nothing here catches exceptions.
    manager.blockPlayer(entry)
}
