package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Closed

/**
 * Reads the scope of one of the current player's privacy settings (NpgPrivacySetting), as
 * SystemMetricsLoggerDelegate sets it: a setting the server does not list is -1.
 */
class PrivacySettingFetcher(private val client: GraphQLClient, private val settingId: String) {

    suspend fun fetch(): NetflixResult<Closed> = try {
        val settings = client.query(NpgPrivacySettingQuery()).dataAssertNoErrors.ngpCurrentPlayer?.privacySettings?.settings
        settings?.firstOrNull { it.id == settingId }?.let { NetflixResult.withData(it.scope) }
            ?: NetflixResult.withError(-1, "No privacy setting $settingId")
    } catch (e: ApolloException) {
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
    }
}
