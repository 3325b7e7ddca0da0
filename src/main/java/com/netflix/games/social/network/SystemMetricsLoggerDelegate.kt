/*
 * Turns one privacy-setting update mutation into a NetflixResult of SocialOperationResult.
 * CompositeMetrics is the entry point: it calls execute and converts Apollo exceptions into error
 * codes. execute sends the stored id and Closed value and checks which branch of the reply union
 * is filled.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported

/**
 * Sets the scope of one privacy setting (NpgPrivacySettingUpdate; the online visibility): success
 * answers the setting's id, which must be the one sent; an update error is -6301.
 */
class SystemMetricsLoggerDelegate(
    private val dataVersion: GraphQLClient,
    private val dataChecksum: String,
    private val enabled: Closed,
) {
    /**
     * Catches Apollo exceptions from both transport and dataAssertNoErrors, giving -7 for network
     * failures and -1 otherwise; other exception types propagate.
     */
    suspend fun CompositeMetrics(): NetflixResult<SocialOperationResult> {
        return try {
            execute()
        } catch (apolloException: ApolloException) {
            val status =
                if (apolloException is ApolloNetworkException) -7 else -1
            NetflixResult.withError(
                status,
                apolloException.localizedMessage
            )
        }
    }

    private suspend fun execute(): NetflixResult<SocialOperationResult> {
        val response = dataVersion.mutate(
            NpgPrivacySettingUpdateMutation(
                DataPerformanceTraceReported(
                    dataChecksum,
                    enabled
                )
            )
        ).dataAssertNoErrors.ngpPlayerPrivacy_updatePrivacySetting

        // If the success branch is absent the result is -6301, carrying the error branch's
        // description or fixed fallback text when neither branch is present.
        val data = response.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess
            ?: return SystemMetricsCollector.CompositeMetrics.error(
                -6301,
                response.onNGPPlayerPrivacy_UpdatePrivacySettingError?.description ?: "unknown error response from server"
            )
        val newSettingId = data.setting
        // A success reply naming a different id than the one sent becomes -1 instead of a success.
        return if (newSettingId != dataChecksum) {
            SystemMetricsCollector.CompositeMetrics.error(
                -1,
                "Success but setting id response from server is different than expected"
            )
        } else {
            SystemMetricsCollector.CompositeMetrics.success(newSettingId)
        }
    }
}
