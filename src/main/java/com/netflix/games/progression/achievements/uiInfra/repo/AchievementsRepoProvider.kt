package com.netflix.games.progression.achievements.uiInfra.repo

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.MetricsAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

import unnamed.StringTable2

internal object AchievementsRepoProvider {
    fun createRepo(): AchievementsRepo {
        val agent = NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.metrics()
            ?.agent(StringTable2.lookup(79))
        // Any null step, or an agent that is not a MetricsAgent, yields a null source, so the repo
        // serves only empty data.
        val dataSource = (agent as? MetricsAgent)?.createDataSource()
        return AchievementsRepoImpl(dataSource)
    }
}
