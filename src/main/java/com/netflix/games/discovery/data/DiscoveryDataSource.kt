package com.netflix.games.discovery.data

import com.netflix.games.discovery.c.MetricsRequest
import com.netflix.games.discovery.queries.DeviceBatteryFetcher
import com.netflix.games.discovery.queries.PinotGameDetailFetcher
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle

/**
 * Where the discovery repository gets its pages (written from its callers, DiscoveryUiAgentImpl and
 * DiscoveryRepoImpl): the menu page for a path and row cursor, a game's details, and a section edge by
 * id (more of its entities after a cursor), each asked for the given profile.
 */
interface DiscoveryDataSource {
    fun initialize(client: GraphQLClient)

    suspend fun fetchQuery(path: String?, profileGuid: String, rowCursor: String?): PinotGamesSdkMenuPageNewQuery.Data?

    suspend fun fetchGame(gameId: Int, profileGuid: String): PinotGameDetailPageQuery.Game?

    suspend fun fetchFragment(profileGuid: String, sectionEdgeId: String?, entityCursor: String?): PinotSectionEdge?
}

/** Runs the discovery fetchers (the section edge's is `c/MetricsRequest`) with the client it was initialized with. */
class DiscoveryDataSourceImpl : DiscoveryDataSource {
    private val images = ProductLifecycle()

    @Volatile
    private var client: GraphQLClient? = null

    override fun initialize(client: GraphQLClient) {
        this.client = client
    }

    private fun client(): GraphQLClient = checkNotNull(client) { "Discovery data source not initialized" }

    override suspend fun fetchQuery(path: String?, profileGuid: String, rowCursor: String?): PinotGamesSdkMenuPageNewQuery.Data =
        DeviceBatteryFetcher(path ?: "", rowCursor, profileGuid, client(), images).fetchCollector()

    override suspend fun fetchGame(gameId: Int, profileGuid: String): PinotGameDetailPageQuery.Game =
        PinotGameDetailFetcher(gameId, profileGuid, client(), images).fetchGame()

    override suspend fun fetchFragment(profileGuid: String, sectionEdgeId: String?, entityCursor: String?): PinotSectionEdge? {
        return MetricsRequest(profileGuid, client(), images, sectionEdgeId ?: return null, entityCursor).fetch()
    }
}
