package com.netflix.games.progression.leaderboards

import com.netflix.games.core.leaderboards.LeaderboardsApiImpl
import com.netflix.games.core.leaderboards.LeaderboardsRepository
import com.netflix.games.metrics.ScoreMetricsApi

object LeaderboardsFactory {
    /**
     * JvmStatic lets Java callers write LeaderboardsFactory.create without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        repository: LeaderboardsRepository,
        submitterScoreMetricsApi: ScoreMetricsApi
    ): LeaderboardsApi = LeaderboardsApiImpl(repository, submitterScoreMetricsApi)
}
