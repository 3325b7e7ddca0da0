package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Unblocks the specified player.
 *
 * @param manager Database manager that performs the unblock
 * @param player Player details
 */
suspend fun unblockCpuPlayer(
    manager: SocialDatabaseManager,
    player: SocialPlayerEntry
) {
    // Suspends until the manager's unblock finishes; any exception it throws reaches the caller.
    manager.unblockPlayer(player)
}
