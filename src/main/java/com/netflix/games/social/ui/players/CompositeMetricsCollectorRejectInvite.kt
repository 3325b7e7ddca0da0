package com.netflix.games.social.ui.players

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Rejects the player's invite through the [SocialDatabaseManager].
 *
 */
suspend fun rejectInvite(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    // Suspends until the manager call returns; the entry is passed through unchecked.
    manager.rejectPlayerInvite(entry)
}
