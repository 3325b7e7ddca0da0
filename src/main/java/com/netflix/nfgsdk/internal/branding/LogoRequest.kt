package com.netflix.nfgsdk.internal.branding

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector as LocalizedNetflixGamesLogoQuery

/**
 * The localized games logo the menu shows (written from its caller, the menu's repository): sends
 * LocalizedNetflixGamesLogo through [client] and answers the first artwork URL of the global assets,
 * or null when the server gave none or the request failed.
 */
class LogoRequest(private val client: GraphQLClient) {
    suspend fun fetch(): String? = try {
        client.query(LocalizedNetflixGamesLogoQuery()).data?.globalAssets
            ?.firstNotNullOfOrNull { it?.artwork?.url?.takeIf(String::isNotBlank) }
    } catch (e: ApolloException) {
        Log.e(TAG, "LocalizedNetflixGamesLogo failed: ${e.message}")
        null
    }

    private companion object {
        const val TAG = "nf_LogoRequest"
    }
}
