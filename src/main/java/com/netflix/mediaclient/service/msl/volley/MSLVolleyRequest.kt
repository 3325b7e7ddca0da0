package com.netflix.mediaclient.service.msl.volley

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.client.http.MetricsResult
import com.netflix.msl.client.http.SimpleRequestHandler
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * A volley request that goes out as an MSL message: MSLVolleyHttpStack answers it in-process with
 * what [getMetric] gets back through the MSL agent's client, and volley hands that body and its
 * headers to [parseResponse].
 */
abstract class MSLVolleyRequest<T> : Request<T>(Method.POST, "", null), MSLRequest<T>, NetflixDataRequest {
    @Volatile
    private var mslAgent: MslAgent? = null

    private val headers = HashMap<String, String>()

    override fun setMslAgent(agent: MslAgent) {
        mslAgent = agent
    }

    fun headerMap(): MutableMap<String, String> = headers

    override fun getHeaders(): MutableMap<String, String> = headers

    /** The MSL message's payload. */
    abstract fun bodyText(): String

    /** What goes out as the message's payload: the body as written. */
    open fun payload(): String = bodyText()

    /** Whether the message is sent under the current MSL user. */
    open fun usesUserTokens(): Boolean = false

    abstract fun parseResponse(map: Map<String, String>, body: String): T

    abstract fun deliverResult(result: T?)

    abstract fun deliverError(status: Status)

    /** Sends the payload through the MSL agent's client and returns the body and headers that came back. */
    @Throws(IOException::class)
    fun getMetric(additionalHeaders: Map<String, String>): MetricsResult {
        val agent = mslAgent ?: throw IOException("MSL request sent before MslAgent.prepareRequest")
        val all = HashMap(additionalHeaders)
        all.putAll(headers)
        val userId = if (usesUserTokens()) agent.getMSLUserCredentialRegistry().getUserId() else null
        return try {
            SimpleRequestHandler(agent.getMslClient()).execute(payload().toByteArray(StandardCharsets.UTF_8), all, userId, null, emptyList())
        } catch (e: MslException) {
            throw IOException(e)
        } catch (e: MslErrorException) {
            throw IOException(e)
        }
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> =
        Response.success(parseResponse(response.headers ?: emptyMap(), String(response.data, StandardCharsets.UTF_8)), null)

    override fun deliverResponse(response: T) = deliverResult(response)

    override fun deliverError(error: VolleyError) {
        val code = error.networkResponse?.statusCode
        deliverError(NetflixStatus(StatusCode.NETWORK_ERROR).apply { setMessage(if (code != null) "HTTP $code" else error.toString()) })
    }
}
