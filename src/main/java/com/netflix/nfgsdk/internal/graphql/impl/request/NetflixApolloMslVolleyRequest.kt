package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestTags
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import unnamed.StringTable6

/**
 * Custom implementation of a GraphQLMSLVolleyRequest suitable for execution by Apollo Client.
 * To process results, provide a [Callback] implementation.
 */
internal class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val callback: Callback?
) : GraphQLMSLVolleyRequest() {

    /**
     * Apollo receives results only through these methods, since deliverResult does nothing.
     */
    interface Callback {
        /**
         * Called when the request produces a successful result.
         */
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)

        /**
         * Called when the request fails in some way. When the failure comes with a [Status],
         * [e] wraps a [StatusCodeError] describing it.
         */
        fun onFailure(e: IOException)
    }

    init {
        // Copy the Apollo request headers onto this request.
        for (header in request.headers) {
            headerMap().put(header.name, header.value)
        }
    }

    /**
     * When the header is absent, or its value is anything other than a case-insensitive "true",
     * user tokens are off.
     */
    private val userTokensEnabled = request.headers
        .firstOrNull { it.name == "X-Netflix-Internal-Request-User-Tokens" }?.value?.toBoolean() ?: false

    override fun requestTag(): Any {
        return RequestTags.DEFAULT
    }

    /**
     * Parses the body through JSONObject, so a body that is not a JSON object throws JSONException
     * here.
     */
    override fun bodyJson(): String = JSONObject(bodyText()).toString()

    override fun usesUserTokens(): Boolean = userTokensEnabled

    override fun logTag(): String = "nf_NetflixApolloMslVolleyRequest"

    /**
     * Throws IllegalStateException when the Apollo request has no body. Otherwise the whole body
     * is buffered in memory and decoded as UTF-8.
     */
    override fun bodyText(): String = run {
        val body = request.body ?: throw IllegalStateException(
            "request.body() was null in NetflixApolloVolleyWebClientRequest"
        )

        Buffer().also {
            body.writeTo(it)
        }.readUtf8()
    }

    override fun parseResponse(map: Map<String, String>, body: String): Any {
        val headers = map.map {
            HttpHeader(it.key, it.value)
        }
        // Every parsed response is reported as status 200, and failures arrive through
        // deliverError instead. The body string is rewrapped as a BufferedSource for Apollo to
        // read.
        this.callback?.onResponse(200, headers, body.toResponseBody().source())
        return body
    }

    override fun deliverResult(result: Any?) {
        // Results reach the caller through [Callback.onResponse] in parseResponse.
    }

    override fun deliverError(status: Status) {
        // With no status message, the fallback text ends with the numeric code.
        callback?.onFailure(IOException(StatusCodeError(status.statusCode, status.message ?: "${StringTable6.lookup(14693)}${status.statusCode}")))
    }

    companion object
}
