package com.netflix.games.progression.achievements.uiInfra.repo

import android.content.Context
import com.netflix.games.progression.achievements.AchievementModule
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

internal object AchievementsRepoProvider {
    /**
     * The repository over the shared achievement database, for the profile the platform's user
     * agent has selected at each call. Without a platform or user agent, there is no profile and
     * the repo serves only empty data.
     */
    fun createRepo(context: Context): AchievementsRepo {
        val userAgent = NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.getServices()
            ?.getAgent(UserAgent::class.java)
        return AchievementsRepoImpl(AchievementModule.database(context)) { userAgent?.getCurrentProfileGuid() }
    }
}
