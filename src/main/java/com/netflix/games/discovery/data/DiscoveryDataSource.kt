package com.netflix.games.discovery.data

import com.netflix.games.discovery.c.MetricsService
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

/** Forwards to the discovery service (`c/MetricsService`: the menu page, a game's details and a section edge through their fetchers), given the client it was initialized with. */
class DiscoveryDataSourceImpl : DiscoveryDataSource {
    private val service = MetricsService()

    override fun initialize(client: GraphQLClient) {
        service.setClients(client, ProductLifecycle())
    }

    override suspend fun fetchQuery(path: String?, profileGuid: String, rowCursor: String?): PinotGamesSdkMenuPageNewQuery.Data =
        service.getBatteryMetrics(path ?: "", profileGuid, rowCursor)

    override suspend fun fetchGame(gameId: Int, profileGuid: String): PinotGameDetailPageQuery.Game =
        service.getGame(gameId, profileGuid)

    override suspend fun fetchFragment(profileGuid: String, sectionEdgeId: String?, entityCursor: String?): PinotSectionEdge? {
        return service.getMetricFields(profileGuid, sectionEdgeId ?: return null, entityCursor)
    }
}
