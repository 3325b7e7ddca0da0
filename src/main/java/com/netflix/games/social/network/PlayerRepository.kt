/*
 * Implements MetricsCollector by handing each request to a new request object built around one
 * shared GraphQlClient and returning that object's fetch result. The client starts null and is set
 * through attach. Until then every request returns error -2 with a null message and builds
 * nothing. Apart from the client, nothing is shared between calls, and only getPlayerDetails moves
 * its fetch onto Dispatchers.IO.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerRepository : MetricsCollector {

    /**
     * Written only by attach and only while still null, so the first attached client stays for the
     * life of the repository.
     */
    private var client: GraphQlClient? = null

    override suspend fun getPlayerByHandle(
        handle: String
    ): NetflixResult<List<SocialPlayerServerEntry>> {
        // Despite its name, this holds the client; -2 with no message is the shared answer for "no
        // client attached yet".
        val variables = client ?: return NetflixResult.withError(
            -2,
            null
        )
        val collector = HandleCollector(variables, handle)
        return collector.fetch()
    }

    override suspend fun resolvePlayers(
        input: List<SocialPlayerEntry>
    ): NetflixResult<List<SocialPlayerEntry>> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        val collector = EntryCollector(graphQlClient, input)
        return collector.fetch()
    }

    override suspend fun getPlayerDetails(
        handle: String,
        accountId: String
    ): NetflixResult<SocialPlayerServerEntry> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        val build = PlayerBuild(graphQlClient, handle, accountId)
        // This is the one request that switches to Dispatchers.IO; the other methods run fetch on
        // the caller's context.
        return withContext(Dispatchers.IO) { build.fetch() }
    }

    override suspend fun getFriends(
        handle: String
    ): NetflixResult<List<SocialPlayerServerEntry>> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        val collector = FriendCollector(graphQlClient, handle)
        return collector.fetch()
    }

    override suspend fun getPlayerSummary(
        handle: String,
        playerId: String
    ): NetflixResult<SocialPlayerServerEntry> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        // Arguments bind by position to PlayerDetailsFetcher's client, userId and token, so handle
        // becomes userId and playerId becomes the token placed in the query.
        val fetcher = PlayerDetailsFetcher(graphQlClient, handle, playerId)
        return fetcher.fetch()
    }

    override suspend fun findPlayers(
        handle: String
    ): NetflixResult<List<SocialPlayerServerEntry>> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        val lookup = HandleLookup(graphQlClient, handle)
        return lookup.fetch()
    }

    override suspend fun lookupEntries(
        input: List<SocialPlayerEntry>
    ): NetflixResult<List<SocialPlayerEntry>> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        val lookup = EntryLookup(graphQlClient, input)
        return lookup.fetch()
    }

    override suspend fun searchPlayers(
        query: String,
        cursor: String,
        nextCursor: String
    ): NetflixResult<List<SocialPlayerServerEntry>> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        // The query and both cursors are handed on unchanged; no paging state is kept in the
        // repository.
        val collector = SearchCollector(graphQlClient, query, cursor, nextCursor)
        return collector.fetch()
    }

    override suspend fun getSnapshot(
        handle: String,
        before: String
    ): NetflixResult<List<SocialPlayerServerEntry>> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        // before is passed through as given, with handle, to the snapshot request.
        val collector = SnapshotCollector(graphQlClient, handle, before)
        return collector.fetch()
    }

    /**
     * Unlike the other methods, this returns DeviceBatteryMetrics items rather than player entries
     * and takes no input.
     */
    override suspend fun getBatteryMetrics(): NetflixResult<List<DeviceBatteryMetrics.Item>> {
        val graphQlClient = client ?: return NetflixResult.withError(
            -2,
            null
        )
        val collector = BatteryCollector(graphQlClient)
        return collector.fetch()
    }

    override fun attach(
        httpClient: GraphQlClient
    ) {
        // Later calls with a different client are silently ignored, and there is no way to clear
        // the client once set.
        if (this.client == null) {
            this.client = httpClient
        }
    }
}
