/*
 * Turns the Volley request's callbacks into the result of the suspended HttpEngine.execute
 * coroutine. A response resumes it with an HttpResponse and a failure resumes it with an
 * exception. Resuming a continuation twice throws, so at most one callback may run per request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.http

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource
import unnamed.StringTable5

/**
 * Async callback for a WebRequest to NFG Service.
 */
internal class NetflixHttpCallback(
    private val continuation: CancellableContinuation<HttpResponse>
) : NetflixApolloMslVolleyRequest.Callback {
    override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
        // A missing body becomes an exception carrying the status code, not an empty response.
        if (bodySource == null) {
            continuation.resumeWithException(NullPointerException("bodySource was null, statusCode = $statusCode"))
            return
        }

        continuation.resume(
            HttpResponse
                .Builder(statusCode)
                .body(bodySource)
                .addHeaders(headers)
                .build()
        )
    }

    override fun onFailure(e: IOException) {
        // The IOException is kept as the cause, so status details from deliverError stay
        // reachable.
        continuation.resumeWithException(ApolloNetworkException(StringTable5.lookup(10836), e))
    }
}
