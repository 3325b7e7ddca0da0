/*
 * Builds a LeaderboardsApi by handing the given repository and ScoreMetricsApi to the client
 * implementation; each call makes a new instance.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.impl.leaderboards.LeaderboardsClientImpl as LeaderboardsApiImpl
import com.netflix.games.impl.leaderboards.LeaderboardsDataSource as LeaderboardsRepository
import com.netflix.games.util.Logger as ScoreMetricsApi

object LeaderboardsFactory {
    @JvmStatic
    fun create(
        repository: LeaderboardsRepository,
        submitterScoreMetricsApi: ScoreMetricsApi
    ): LeaderboardsApi = LeaderboardsApiImpl(repository, submitterScoreMetricsApi)
}
