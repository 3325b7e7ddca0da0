/*
 * Suspending wrapper that hands a player entry to the database manager to accept its incoming
 * invite.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class InviteAcceptCoroutine {

    suspend operator fun invoke(
        manager: SocialDatabaseManager,
        entry: SocialPlayerEntry
    ) {
        manager.acceptIncomingInvite(entry)
    }

}
