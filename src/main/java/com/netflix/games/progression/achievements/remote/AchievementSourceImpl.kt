/*
 * Implements AchievementSource by building a fresh request object for each call from the stored
 * GraphQL client. AchievementRequest serves the full list, and AchievementBatchRequest and
 * AchievementBatchUpdate serve batches. Until setClient has run, the list fetch returns
 * CLIENT_NOT_SET and each batch call marks every local entry failed with that status. A later
 * setClient replaces the client used by subsequent calls.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

class AchievementSourceImpl(private val reporter: AchievementLogger) : AchievementSource {
    /**
     * lateinit with no default, so each call checks isInitialized before reading it.
     */
    private lateinit var client: GraphQLClient

    override fun setClient(client: GraphQLClient) {
        this.client = client
    }

    override suspend fun requestAchievement(profileId: String?, sessionId: String?): AchievementSource.Response {
        if (!this::client.isInitialized) return AchievementSource.Response.Failure(AchievementStatus.CLIENT_NOT_SET)
        // A new request per call means no state is kept between fetches.
        return AchievementRequest(profileId, client, reporter, sessionId).fetch()
    }

    override suspend fun requestAchievements(
        profileId: String?,
        localAchievements: List<AchievementEntry>,
        sessionId: String?
    ): List<AchievementSource.Outcome> {
        // With no client, an empty local list yields an empty result rather than a failure.
        if (!this::client.isInitialized) return failAll(localAchievements)
        return AchievementBatchRequest(profileId, localAchievements, client, reporter, sessionId).execute()
    }

    override suspend fun updateAchievements(
        profileId: String?,
        localAchievements: List<AchievementEntry>,
        sessionId: String?
    ): List<AchievementSource.Outcome> {
        if (!this::client.isInitialized) return failAll(localAchievements)
        return AchievementBatchUpdate(profileId, localAchievements, client, reporter, sessionId).execute()
    }

    // Without a client every entry is reported as failed.
    private fun failAll(list: List<AchievementEntry>) =
        list.map { AchievementSource.Outcome.Failure(AchievementStatus.CLIENT_NOT_SET, it) }
}
