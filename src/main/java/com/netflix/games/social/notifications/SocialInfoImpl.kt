package com.netflix.games.social.notifications

import com.netflix.games.NetflixGames
import com.netflix.games.social.SocialApiImpl
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.notification.SocialNotification
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

/**
 * The pending social notifications (invitations received, invitations of ours accepted) of the
 * current player, read from the social database; the popups mark them notified.
 */
class SocialInfoImpl {
    private val userAgent: UserAgent? = NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()
        ?.getAgent(UserAgent::class.java)

    // The social API's database, where the social layer stores what the server sends.
    private val database: SocialDatabaseManager? by lazy {
        (NetflixGames.getInstanceInternal().getSocialApi() as? SocialApiImpl)?.collector?.database
    }

    private fun playerId(): String? = userAgent?.getCurrentPlayerId()

    /**
     * The pending ones, again after each change the social database makes (see its
     * getNotificationsFlow); none while no player is signed in.
     */
    fun observeNotifications(): Flow<List<SocialNotification>> {
        val playerId = playerId() ?: return flowOf(emptyList())
        return database?.getNotificationsFlow(playerId)?.distinctUntilChanged() ?: flowOf(emptyList())
    }

    suspend fun loadNotifications(): List<SocialNotification> {
        val playerId = playerId() ?: return emptyList()
        return database?.getNotifications(playerId).orEmpty()
    }

    suspend fun markSeen(notifications: List<SocialNotification>) {
        val playerId = playerId() ?: return
        if (notifications.isNotEmpty()) database?.setNotified(playerId, notifications)
    }
}
