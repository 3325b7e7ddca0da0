/*
 * Runs the builder's query through its client and maps the reply with ResultBuilder.getMetric.
 * Apollo failures become error results whose status depends on the exception type and, when a
 * response came back with errors, on the first error's extensions.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.data.readProcFile
import unnamed.GetMetricStrings
import unnamed.QueryStrings
import unnamed.StringTableAdapterD

internal suspend fun ResultBuilder.compositeMetrics(): NetflixResult<wtf> {
    // Declared outside the try so the catch can inspect server errors; it stays null if the call
    // throws before returning.
    var response: ApolloResponse<readProcFile.diff>? = null
    return try {
        val compositeMetrics = ResultBuilder.getMetric(this)
        val data = this.CompositeMetrics()
        // When the response carries errors, dataAssertNoErrors throws an ApolloException, so the
        // catch runs with response already set.
        response = compositeMetrics.diff(data)
        ResultBuilder.getMetric(
            this,
            response.dataAssertNoErrors.CompositeMetrics()
        )
    } catch (apolloException: ApolloException) {
        // Network failures start as -7 and any other Apollo failure as -1, before server errors
        // can override them.
        var status = if (apolloException is ApolloNetworkException) -7 else -1
        var message = apolloException.localizedMessage
        // Server-side errors override the status and message of the exception
        if (response != null && !response.errors.isNullOrEmpty()) {
            val extensions = response.errors!![0].extensions
            val errorCode = extensions
                ?.get(
                    QueryStrings.lookupLabel(4372)
                )
            // A matching first key gives -2001. Otherwise a second key decides: "INTERNAL" gives
            // -1, and any other value, including a missing one, gives -7.
            if (errorCode == GetMetricStrings.decodeString(7112)) {
                status = -2001
            } else {
                val extensions = response.errors!![0].extensions
                val errorCode = extensions
                    ?.get(StringTableAdapterD.lookupLabel(4171))
                if (errorCode == "INTERNAL") {
                    status = -1
                } else {
                    status = -7
                }
            }
            // The first server error's message replaces the exception's message.
            message = response.errors!![0].message
        }
        NetflixResult.withError(
            status,
            message
        )
    }
}
