package com.netflix.mediaclient.service.msl

import com.netflix.msl.client.ClientMessageContext
import com.netflix.msl.client.MetricCallback
import com.netflix.msl.client.MslClient
import com.netflix.msl.client.config.ClientConfig
import com.netflix.msl.client.config.TokenStore
import com.netflix.msl.client.env.Environment
import com.netflix.msl.client.http.Connection
import com.netflix.msl.client.http.HeaderSink
import com.netflix.msl.client.http.TokenHeaderListener
import com.netflix.msl.client.request.MessageResult
import com.netflix.mediaclient.service.deviceauth.EndpointUrls
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * The MSL client the MSL agent sends through: requests go to the MSL path on the API host that
 * [EndpointUrls] gives for the SDK's stack setting, over the platform's HTTPS connections, and the
 * device-id and SSO tokens the server hands back in headers go to [tokens]. Its MSL store (the MSL
 * core's, a stand-in here) holds the master token and its session keys. The rest of the MSL protocol
 * (message tokens, key exchange, encryption) belongs to the MSL core, which is not in this build:
 * those calls say so.
 */
class MslClientImpl(private val urls: EndpointUrls, tokens: TokenStore) : MslClient {
    private val environment = object : Environment {
        override fun getMslPath(): String = MSL_PATH

        override fun resolveUrl(path: String): String = urls.getApiUrl(path).toString()

        override fun openConnection(url: String, headers: Map<String, String>?, tag: Any?, annotations: List<Any>?): Connection {
            val http = URL(url).openConnection() as HttpURLConnection
            headers?.forEach { (k, v) -> http.setRequestProperty(k, v) }
            return object : Connection {
                override fun openOutput(): OutputStream {
                    http.doOutput = true
                    return http.outputStream
                }

                override fun headers(): Map<String, List<String>> = http.headerFields

                override fun openInput(): InputStream = http.inputStream

                override fun close() = http.disconnect()
            }
        }
    }
    private val config = ClientConfig { environment }
    private val headerSink = TokenHeaderListener(tokens)
    private val control = com.netflix.msl.d.CompositeMetricsCollector()
    private val store = com.netflix.msl.g.SessionStore()

    override fun getConfig(): ClientConfig = config

    override fun getHeaderSink(): HeaderSink = headerSink

    override fun getMslControl(): com.netflix.msl.d.CompositeMetricsCollector = control

    override fun getMslContext(): com.netflix.msl.j.CompositeMetrics? = null

    override fun getKeyRequestData(): com.netflix.msl.c.getMetric? = null

    override fun buildUrl(name: String, data: Any?): URL = urls.getApiUrl(name)

    override fun createMessageContext(
        keyRequestData: ByteArray?, mgkToken: String?, messageEntityAuthData: com.netflix.msl.f.diff?,
        renewable: Boolean?, requestingTokens: Boolean, forceRequestTokens: Boolean,
    ): com.netflix.msl.d.MessageContext = ClientMessageContext.builder().client(this).payload(keyRequestData)
        .userId(mgkToken).userAuthData(messageEntityAuthData).encrypted(renewable)
        .integrityProtected(requestingTokens).requestingTokens(forceRequestTokens).build()

    override fun isReady(): Boolean = true

    override fun getErrorReporter(): MetricCallback.ErrorReporter? = null

    override fun handleClientError() {}

    override fun getStore(): com.netflix.msl.g.SessionStore = store

    override fun clearCryptoContexts() {}

    override fun setUserIdToken(userId: String?, userIdToken: String?) = noCore()

    override fun serializeState(): String = noCore()

    override fun acquireToken(): com.netflix.msl.setIsValid = noCore()

    override fun sendRequest(user: String?, keyRequest: org.json.JSONObject?, data: List<Any>?): org.json.JSONObject = noCore()

    override fun linkToken(masterToken: String?, userIdToken: String?): Boolean = noCore()

    override fun decrypt(encrypted: ByteArray?): ByteArray = noCore()

    override fun emptyPayload(): org.json.JSONObject = org.json.JSONObject()

    override fun sendRequest(msg: org.json.JSONObject?, endPoints: List<Any>?): org.json.JSONObject = noCore()

    override fun sendMessage(publicData: ByteArray?, struid: Map<String, String>?, userId: String?, serializer: com.netflix.msl.f.diff?, timeCriticality: List<Any>?): MessageResult = noCore()

    override fun getToken(masterToken: String?): com.netflix.msl.g.equals = noCore()

    override fun sendMessage(
        userId: String?, keyRequestData: ByteArray?, struid: Map<String, String>?, mgkToken: String?,
        messageEntityAuthData: com.netflix.msl.f.diff?, renewable: Boolean?, payload: Any?, seqnums: List<Any>?,
        requestingTokens: Boolean, forceRequestTokens: Boolean,
    ): MessageResult = noCore()

    private fun noCore(): Nothing = throw UnsupportedOperationException("needs the MSL core, which is not in this build")

    companion object {
        /** The MSL endpoint's path on the API host. */
        const val MSL_PATH = "/msl"
    }
}
