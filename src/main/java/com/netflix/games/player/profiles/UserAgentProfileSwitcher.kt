package com.netflix.games.player.profiles

import com.netflix.games.ApplicationHolder
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.GamesLogger
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.SessionManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.playeridentity.network.CompositeMetrics as ResetPreferredLanguageRequest
import com.netflix.nfgsdk.internal.playeridentity.network.ProfileUpdateRequest
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest

/**
 * The profiles API's events and server calls over the user agent. A change of player that
 * PlayerAccessManager dispatches is told to the registered handlers as the new current profile.
 */
internal class UserAgentProfileSwitcher(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val sessionManager: SessionManager,
    private val logger: ClLogger,
    private val gamesMetrics: GamesLogger,
) : EventHandlerRegistry {
    private val handlers = ProfileEventHandlers()

    private val playerAccessHandler = object : EventHandler {
        override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
            val current = playerAccessEvent.current ?: return
            if (current.playerId == playerAccessEvent.previous?.playerId) return
            // The handle is the user agent's, when its current profile is that player.
            val profile = userAgent.getCurrentProfile()?.takeIf { it.ucid == current.playerId }
            handlers.notifyProfileUpdated(Profile(current.playerId, profile?.fullHandle))
        }

        override fun onNetflixUiHidden() {}

        override fun onNetflixUiShown() {}

        override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {}
    }

    override fun register(handler: ProfileEventHandler) {
        handlers.addHandler(handler)
        // PlayerAccessManager keeps each handler once.
        GameAppContext.getInstance(ApplicationHolder.requireApplication()).getPlayerAccessManager()
            ?.addEventHandler(playerAccessHandler)
    }

    override fun unregister(handler: ProfileEventHandler) {
        handlers.removeHandler(handler)
    }

    // NgpPublicUsers, ResetPreferredLanguage and SavePreferredLanguage, through the identity
    // part's requests over the user agent's GraphQL client.
    override suspend fun fetchProfiles(ids: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> =
        PublicUsersRequest(userAgent, ids.map { it.value }).execute()

    override suspend fun fetchPreferredLanguage(): NetflixResult<String> = ResetPreferredLanguageRequest(userAgent).fetchResult()

    override suspend fun savePreferredLanguage(preferredLanguage: String): NetflixResult<String> =
        ProfileUpdateRequest(userAgent, preferredLanguage).execute()
}
