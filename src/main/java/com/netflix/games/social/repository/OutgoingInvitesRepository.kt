/*
 * Pulls the current player's outgoing invites from the server and stores them locally under the
 * OUTGOING_INVITE relationship. syncOutgoingInvites needs only the player id and then hands off to
 * the private fetch, which stops early when the feature gate is off.
 */
package com.netflix.games.social.repository

import android.content.Context
import com.netflix.games.features.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.service.user.UserAgent

internal class OutgoingInvitesRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialNetworkClient,
    private val metricsGate: FeatureGate
) {
    suspend fun syncOutgoingInvites() {
        userAgent?.getCurrentPlayerId()?.let { ucid ->
            fetchOutgoingInvites(ucid, socialDatabaseManager, metricsCollector)
        }
    }

    private suspend fun fetchOutgoingInvites(
        ucid: String,
        socialDatabaseManager: SocialDatabaseManager,
        metricsCollector: SocialNetworkClient
    ) {
        // With the gate off, no request is made and the stored invites are left untouched.
        if (!metricsGate.isEnabled()) return

        val players = metricsCollector.getOutgoingInvites(ucid)
        // A result without data skips the insert entirely.
        players.data?.let { list ->
            socialDatabaseManager.insertServerList(ucid, list, SocialRelationship.OUTGOING_INVITE)
        }
    }

    companion object
}
