package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.network.http.HttpInfo
import unnamed.StringTableAdapterC

/**
 * Utility functions for processing GraphQL responses
 */
object ResponseUtils {

    /**
     * Extract traceId from response headers
     * Returns null if not available
     */
    fun <D : Operation.Data> traceId(response: ApolloResponse<D>): String? {
        // The header name match ignores case. The result is null when there is no HTTP info, no
        // headers or no matching header.
        return (response.executionContext[HttpInfo]?.headers?.firstOrNull {
            it.name.equals("X-Netflix-TraceId", ignoreCase = true)
        }?.value)
    }

    /**
     * Determine error code from response
     * Returns null if no error, or specific error code
     */
    fun <D : Operation.Data> errorCode(response: ApolloResponse<D>): Int? {
        return when {
            // This check runs first, so such responses get -3 even though they also carry errors.
            // Any other error, or missing data, gives -1.
            hasMatchingError(response) -> -3
            response.hasErrors() || response.data == null -> -1
            else -> null
        }
    }

    /**
     * Check if any error carries the specific extension value
     */
    fun <D : Operation.Data> hasMatchingError(response: ApolloResponse<D>): Boolean {
        // A null error list counts as no match.
        return response.errors?.any {
            it.extensions?.get(StringTableAdapterC.getString(4171)) ==
                    StringTableAdapterC.getText(14671)
        } ?: false
    }

}
