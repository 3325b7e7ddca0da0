/*
 * Builds the public SocialApi by wrapping a SocialDataSourceImpl, made from the context, user
 * agent, repository, session provider and config, in a SocialApiImpl that also gets the config.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.config.GamesConfig
import com.netflix.games.session.GameSessionProvider
import com.netflix.mediaclient.service.user.UserAgent

/**
 * A factory to create a SocialApi instance.
 */
object SocialApiFactory {

    /**
     * Makes create callable from Java as a static method, without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        context: Context,
        userAgent: UserAgent,
        socialRepo: SocialRepository,
        gameSessionProvider: GameSessionProvider,
        gamesConfig: GamesConfig,
    ): SocialApi {
        return SocialApiImpl(
            SocialDataSourceImpl(
                context,
                userAgent,
                socialRepo,
                gameSessionProvider,
                gamesConfig,
            ),
            gamesConfig
        )
    }
}
