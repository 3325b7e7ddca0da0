package com.netflix.games.social.ui.nrts

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.user.UserAgent

/** Applies the realtime social events of the current player (written from its implementation). */
interface SocialNrtsEventHandler {
    fun initialize(userAgent: UserAgent, database: SocialDatabaseEventsApi, sink: SocialDataSync)

    fun handleEvent(target: String, data: NrtsEvent)
}

/**
 * Fetches from the server what a realtime event names (written from the event handler's calls):
 * one player's relationship with the current player, the invitations received, the block list.
 * A null or failed result means the player could not be fetched.
 */
interface SocialDataSync {
    suspend fun syncPlayer(playerId: String): NetflixResult<*>?

    suspend fun syncInvites()

    suspend fun syncBlockList()
}

/**
 * The realtime social topics, one an event (written from the handler, which finds an event by its
 * topic within the topic the event came on, first match in this order, and the subscriptions,
 * which subscribe to each).
 */
enum class SocialEvent(private val topicName: String) {
    BLOCKED("ngp.social.blocked"),
    INVITE_ACCEPTED("ngp.social.inviteAccepted"),
    PRESENCE("ngp.social.presence"),
    UNBLOCKED("ngp.social.unblocked"),
    INVITE_RECEIVED("ngp.social.inviteReceived"),
    INVITE_WITHDRAWN("ngp.social.inviteWithdrawn"),
    FRIENDSHIP_REMOVED("ngp.social.friendshipRemoved");

    fun topic(): String = topicName
}
