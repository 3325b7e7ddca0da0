package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.KidsImageQuery
import org.json.JSONObject

/** Where the kids welcome screen gets its billboard (written from WelcomeRepositoryImpl and KidsWelcomeViewModel). */
interface WelcomeRepository {
    suspend fun fetchKidsImageUrl(): KidsImageUrlData
}

/** The billboard's image and what its impression is logged with. */
data class KidsImageUrlData(
    val imageUrl: String?,
    val trackingInfo: WelcomeBillboardTrackingInfo?,
)

/** The billboard's tracking fields, in the order WelcomeRepositoryImpl hands them. */
class WelcomeBillboardTrackingInfo(
    private val unifiedContentModelEntityType: String,
    private val discoveryEntryPoint: String,
    private val imageKey: String,
    private val discoverySessionId: String,
    private val unifiedEntityId: String,
    private val requestId: String,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("unifiedContentModelEntityType", unifiedContentModelEntityType)
        .put("discoveryEntryPoint", discoveryEntryPoint)
        .put("imageKey", imageKey)
        .put("discoverySessionId", discoverySessionId)
        .put("unifiedEntityId", unifiedEntityId)
        .put("requestId", requestId)
}

/**
 * The kids billboard's request over the discovery agent's user (written from WelcomeRepositoryImpl's
 * `kidsImageQuery().execute()`); the query goes through that user's GraphQL client.
 */
fun DiscoveryUiAgent.kidsImageQuery(): KidsImageRequest = KidsImageRequest(this)

class KidsImageRequest(private val agent: DiscoveryUiAgent) {
    suspend fun execute(): KidsImageQuery.Data {
        val userAgent = checkNotNull(agent.userAgent()) { "no user agent" }
        val response = userAgent.getGraphQLClient().query(KidsImageQuery(), userAgent.getCurrentProfileGuid())
        return checkNotNull(response.data) { "no kids image: ${response.errors}" }
    }
}
