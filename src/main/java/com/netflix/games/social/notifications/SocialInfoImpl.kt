package com.netflix.games.social.notifications

import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.notification.SocialNotification
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.games.player.profiles.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The pending social notifications (invitations received, invitations of ours accepted) of the
 * current player, read from the social database; the popups mark them notified.
 */
class SocialInfoImpl {
    private val userAgent: UserAgent? = NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()
        ?.getAgent(UserAgent::class.java)

    private val database: SocialDatabaseManager? = (userAgent as? BaseAgent)?.context?.let {
        // Marking notifications shown raises no social event for the game.
        SocialDatabaseManager(it, object : SocialEventHandler {
            override fun onBlockAdded(profile: Profile) = Unit
            override fun onBlockRemoved(profile: Profile) = Unit
            override fun onFriendAdded(profile: Profile) = Unit
            override fun onFriendRemoved(profile: Profile) = Unit
            override fun onPresenceUpdated(info: PresenceInfo) = Unit
        })
    }

    private fun playerId(): String? = userAgent?.getCurrentPlayerId()

    /**
     * The pending ones as they stand when the popups' manager is built (at start and at each
     * profile change). Room's invalidation tracker names the social table through the string
     * table, so the database's own notifications flow can't be observed here.
     */
    fun observeNotifications(): Flow<List<SocialNotification>> = flow { emit(loadNotifications()) }

    suspend fun loadNotifications(): List<SocialNotification> {
        val playerId = playerId() ?: return emptyList()
        return database?.getNotifications(playerId).orEmpty()
    }

    suspend fun markNotified(notifications: List<SocialNotification>) {
        val playerId = playerId() ?: return
        if (notifications.isNotEmpty()) database?.setNotified(playerId, notifications)
    }
}
