/*
 * Removes the friendship for the given player entry through the social database manager.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class RemoveFriendshipTask {

    public suspend operator fun invoke(db: SocialDatabaseManager, playerEntry: SocialPlayerEntry) {
        db.removeFriendship(playerEntry)
    }
}
