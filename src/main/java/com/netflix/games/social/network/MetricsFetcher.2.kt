/*
 * Runs the metrics GraphQL query and returns its item list unchanged as a NetflixResult. An
 * ApolloException becomes an error code through errorResult, which reads the response's first
 * GraphQL error when there is one.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.MetricsQuery
import unnamed.StringTableAdapterA

/** Fetches the items of [MetricsQuery] from the server. */
internal class MetricsFetcher(private val client: GraphqlClient) {

    companion object {
        private const val ERROR_INVALID_DATA = -1
        private const val ERROR_CLIENT_OUTDATED = -7
        private const val ERROR_CODE_INPUT_EXCEEDED_SIZE_LIMIT = -2001
    }

    /**
     * Mutable so callers can replace the query before fetching; each fetch uses the current value.
     */
    @JvmField
    var query: MetricsQuery = MetricsQuery()

    suspend fun fetchMetrics(): NetflixResult<List<MetricsQuery.Metric>> {
        val apolloResponse: ApolloResponse<MetricsQuery.Data>
        try {
            // A failure here has no response, so only the exception type picks the code.
            apolloResponse = client.execute(query)
        } catch (e: ApolloException) {
            return errorResult(e, null)
        }

        return try {
            // A null metrics, node or items leads to the -1 "Empty response from server" error,
            // but an empty list is still a success.
            val metrics = apolloResponse.dataAssertNoErrors.metrics?.node?.items
            metrics?.let { NetflixResult.withData(metrics) }
                ?: NetflixResult.withError(ERROR_INVALID_DATA, "Empty response from server")
        } catch (e: ApolloException) {
            return errorResult(e, apolloResponse)
        }
    }

    private fun <T> errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<T> {
        var errorCode = if (e is ApolloNetworkException) ERROR_CLIENT_OUTDATED else ERROR_INVALID_DATA
        var errorMessage = e.localizedMessage

        (response?.errors)?.takeIf { it.isNotEmpty() }?.let {
            // The first error's extension value under the decoded key is compared with the literal
            // "INPUT_EXCEEDED_SIZE_LIMIT": a match gives -2001, while any other first error gives
            // -7, including one without extensions, since get is then skipped and null never
            // equals the literal.
            errorCode = if (it[0].extensions?.get(StringTableAdapterA.decode(4372)) == "INPUT_EXCEEDED_SIZE_LIMIT") {
                ERROR_CODE_INPUT_EXCEEDED_SIZE_LIMIT
            } else {
                ERROR_CLIENT_OUTDATED
            }

            // The first error's message replaces the exception's message.
            errorMessage = it[0].message
        }

        return NetflixResult.withError(errorCode, errorMessage)
    }
}
