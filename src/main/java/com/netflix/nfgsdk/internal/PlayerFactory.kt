/*
 * Builds a Player by passing every argument, unchanged and in the same order, to a new PlayerImpl,
 * so callers depend only on the PlayerCreator interface.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.abtest.AbTestList
import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.PlayerImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.Playback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.observer.PlayerObserver

/**
 * Wrap class that acts as a pass through to create the player.
 *
 */
internal class PlayerFactory : PlayerCreator {
    override fun createPlayer(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        viewLogger: ClLogger,
        playback: Playback,
        playerObserver: PlayerObserver,
        cloudSessionId: String,
        abTestList: AbTestList,
    ): Player {
        // A new instance is made on each call, and nothing is cached or shared between the players
        // created here.
        val player: Player = PlayerImpl(
            context,
            platform,
            userAgent,
            viewLogger,
            playback,
            playerObserver,
            cloudSessionId,
            abTestList
        )
        return player
    }
}
