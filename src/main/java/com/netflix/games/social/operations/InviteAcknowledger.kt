/*
 * Tells the server that the player has seen invite notifications, then records that in the local
 * database. acknowledgeInvites groups the given entries by notification state and sends
 * incoming-invite notices and accepted-outgoing-invite notices as two separate batches. For each
 * entry the server returns, it stores a copy moved to the matching acknowledged state. Entries in
 * any other state are ignored.
 */
package com.netflix.games.social.operations

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialServiceClient
import com.netflix.mediaclient.Log
import unnamed.StringTable2

class InviteAcknowledger(
    private val databaseManager: SocialDatabaseManager,
    private val collector: SocialServiceClient
) {
    companion object

    suspend fun acknowledgeInvites(players: List<SocialPlayerEntry>) {
        val tag = StringTable2.get(6749)
        // Grouping sends each kind of notice as its own batch, so three incoming entries and one
        // accepted entry give one call with three entries and one call with one.
        val grouped = players.groupBy { it.notificationState }

        grouped[SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE]
            ?.takeIf { it.isNotEmpty() }
            ?.let { unacknowledged ->
                val result = collector.acknowledgeIncomingInvites(unacknowledged)
                // Only entries echoed back by the server are updated, so after a failed call the
                // local entries stay in their unacknowledged state.
                result.data?.forEach { response ->
                    Log.debug(tag, "Updating incoming friend invite to acknowledged: ${response.handle}")
                    databaseManager.updateEntry(
                        response.copy(
                            notificationState = SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
                        )
                    )
                }
            }

        grouped[SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED]
            ?.takeIf { it.isNotEmpty() }
            ?.let { unacknowledged ->
                val result = collector.acknowledgeOutgoingInvites(unacknowledged)
                result.data?.forEach { response ->
                    Log.debug(tag, "Updating outgoing friend invite to acknowledged: ${response.handle}")
                    databaseManager.updateEntry(
                        response.copy(
                            notificationState = SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                        )
                    )
                }
            }
    }
}
