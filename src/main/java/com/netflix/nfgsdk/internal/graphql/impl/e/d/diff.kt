/*
 * Adapts a callback-based request queue to Apollo's suspending HttpEngine. execute wraps the
 * Apollo request and a listener in a NetflixApolloMslVolleyRequest and adds it to the service. It
 * then suspends until the listener resumes the coroutine with a response or an exception. A
 * rejected add goes through the same failure callback, and cancelling the coroutine calls
 * getMetrics on the queued request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.e.d

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.android.volley.AuthFailureError
import com.netflix.mediaclient.service.b.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

/**
 * An apollo [HttpEngine] that wraps each [HttpRequest] in a [NetflixApolloMslVolleyRequest]
 * and hands it to [CompositeMetrics] for sending.
 *
 * @param service the [CompositeMetrics] the requests are added to.
 */
class diff(
    private val service: CompositeMetrics,
) : HttpEngine {

    // no-op
    override fun dispose(): Unit = Unit

    @Throws(AuthFailureError::class)
    override suspend fun execute(request: HttpRequest): HttpResponse =
        suspendCancellableCoroutine { continuation ->
            val listener = object : NetflixApolloMslVolleyRequest.set {
                override fun diff(
                    statusCode: Int,
                    headers: List<HttpHeader>,
                    bodySource: BufferedSource?,
                ) {
                    // A missing body is reported as a NullPointerException that carries the status
                    // code, so a response is only built when there is a body. For example, status
                    // 500 with no body fails with "bodySource was null, statusCode = 500".
                    if (bodySource == null) {
                        continuation.resumeWithException(
                            NullPointerException(
                                "bodySource was null, statusCode = $statusCode",
                            ),
                        )
                    } else {
                        continuation.resume(
                            HttpResponse.Builder(statusCode)
                                .body(bodySource)
                                .addHeaders(headers)
                                .build(),
                        )
                    }
                }

                // IO failures are wrapped in ApolloNetworkException, the network error type that
                // Apollo callers expect from a transport.
                override fun getMetric(e: IOException) {
                    continuation.resumeWithException(
                        ApolloNetworkException(
                            "Failed to execute GraphQL http network request",
                            e,
                        ),
                    )
                }
            }
            val dataRequest = NetflixApolloMslVolleyRequest(request, listener)

            val added = service.set(dataRequest)

            // When set returns false, the failure path runs at once, so the caller gets an
            // ApolloNetworkException instead of waiting on a request that was never queued.
            if (!added) {
                listener.getMetric(IOException("Could not add to queue, likely sending when profile not ready?"))
            }

            // This handler runs only if the waiting coroutine is cancelled, not after it resumes
            // normally through the listener.
            continuation.invokeOnCancellation {
                dataRequest.getMetrics()
            }
        }
}
