/*
 * Fetches the welcome screen's kids image through the discovery UI agent's query and pairs its URL
 * with billboard tracking fields. Every step after the query result allows nulls, so a missing
 * image gives a null URL and most tracking ids fall back to empty strings.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterF

class WelcomeRepositoryImpl(private val discoveryUiAgent: DiscoveryUiAgent) : WelcomeRepository {
    override suspend fun fetchKidsImageUrl(): KidsImageUrlData {
        val metric = discoveryUiAgent.kidsImageQuery()
        val graphQLMetrics = metric.execute()
        val kidsImage = graphQLMetrics.kidsImage()
        val unifiedContentModel = kidsImage?.entity()
        val unifiedEntityModel = unifiedContentModel?.image()
        val imageKey = unifiedEntityModel?.url()
        val unifiedContentModelEntityType = StringTableAdapterF.decodeStringF(1585)
        val discoveryEntryPoint =
            StringTableAdapterB.decodeStringB(2409)
        // A missing entity yields the text "null" here.
        val discoverySessionId = unifiedContentModel?.id().toString()
        // Tracking fields go in constructor order: type, entry point, image tracking id, entity id
        // text, entity key and request id; only the request id comes from the response's tracking
        // data instead of the entity.
        return KidsImageUrlData(
            imageKey,
            WelcomeBillboardTrackingInfo(
                unifiedContentModelEntityType,
                discoveryEntryPoint,
                unifiedContentModel?.image()?.trackingId().orEmpty(),
                discoverySessionId,
                unifiedContentModel?.entityKey().orEmpty(),
                graphQLMetrics.trackingData()?.requestId().orEmpty()
            )
        )
    }
}
