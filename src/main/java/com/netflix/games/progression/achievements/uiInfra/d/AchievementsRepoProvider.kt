/*
 * Builds the achievements repository by looking up the game-features agent and handing its metrics
 * source to CompositeMetrics; a missing or mismatched agent yields a null source.
 */
package com.netflix.games.progression.achievements.uiInfra.d

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object AchievementsRepoProvider {

    fun create(): AchievementsRepo {
        val agent = NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.getMetrics()
            ?.getAgent("GameFeaturesAgent") as? GameFeaturesAgent
        return CompositeMetrics(agent?.createMetrics())
    }
}
