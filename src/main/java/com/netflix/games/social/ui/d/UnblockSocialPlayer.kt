/*
 * Delegates unblocking the given player entry to this manager's unblockPlayer.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun SocialDatabaseManager.unblockSocialPlayer(player: SocialPlayerEntry) {
    unblockPlayer(player)
}
