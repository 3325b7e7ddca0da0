package com.netflix.games.social.ui.d

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/** Removes the friendship of the entry from the database */
private suspend fun removeFriendship(databaseManager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    // Any exception from the database manager propagates to the caller.
    databaseManager.removeFriendship(entry)
}
