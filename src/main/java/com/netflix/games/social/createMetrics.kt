package com.netflix.games.social

import com.netflix.games.NetflixGames

/**
 * The social layer's holder as its callers name it (written from its callers, the panel's
 * repository provider `ui/d/SocialInternalRepoProvider`, which asks for it before it builds the repository, and the
 * game features agent): the SDK's social manager, one a process, made with the social API.
 */
class createMetrics {
    object CompositeMetrics {
        fun getMetric(): SocialManager = (NetflixGames.getInstance().getSocialApi() as SocialApiImpl).collector
    }
}
