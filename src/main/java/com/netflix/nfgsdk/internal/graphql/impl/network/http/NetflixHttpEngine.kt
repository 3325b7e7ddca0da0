package com.netflix.nfgsdk.internal.graphql.impl.network.http

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.network.NetworkRequestHandler as RequestQueue
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [HttpEngine] used by NFG SDK to send requests to, and interact with, the NFG Service.
 */
public class NetflixHttpEngine internal constructor(
    private val metrics: RequestQueue
) : HttpEngine {
    /**
     * Suspends until the callback resumes the continuation with either a response or an exception.
     */
    override suspend fun execute(request: HttpRequest): HttpResponse {
        return suspendCancellableCoroutine {
            val callback = NetflixHttpCallback(it)
            NetflixApolloMslVolleyRequest(request, callback).also { webRequest ->
                if (!metrics.addDataRequest(webRequest)) {
                    callback.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
                }
                // Cancel if coroutine is cancelled from upstream.
                it.invokeOnCancellation {
                    webRequest.cancelRequest()
                }
            }
        }
    }

    override fun dispose() {
        // nothing specific we need to dispose here
    }
}
