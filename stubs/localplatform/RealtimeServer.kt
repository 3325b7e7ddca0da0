/*
 * Stand-in for the platform's realtime push server, which can't be reached from here: the websocket
 * that WebsocketAgent opens through WebSocketConnector at EndpointUrls.getWebSocketUrl (a wss:// URL
 * chosen by the SDK's environment setting; there is no host setting for it). The SDK's code is left
 * as it is and reaches this server through two JVM settings, as a test device would be set up:
 *
 * - the proxy setting (ProxySelector.setDefault): the host the SDK's websocket URL names goes to this
 *   server as an HTTP proxy (OkHttp tunnels wss through CONNECT); every other host keeps the old
 *   selector. The server is OkHttp's MockWebServer: it answers CONNECT, then TLS, then the websocket
 *   upgrade.
 * - the trust setting (javax.net.ssl.trustStore): a CA made at start by the JDK's keytool (as
 *   LocalPlatformServer makes its certificate) is trusted, with LocalPlatformServer's certificate;
 *   the certificate for the websocket's host is issued by that CA when the SDK first asks for it.
 *
 * It keeps what the SDK sends: each connection's upgrade request (headers) and the topics each
 * connection subscribed to ("nrts" / "subscribe" messages, with the keys NrtsSession writes). A
 * connection opens in delayed-auth mode: its authentication message (as WebSocketAuth builds it)
 * carries a websocket access token and tag, which LocalPlatformServer's WebsocketTokenOperations
 * checks against the token it issued and the ESN the socket was opened with. It answers the auth
 * message as WebSocketAuth reads a success, or closes the socket (1008) when refused. Only an
 * authenticated connection subscribes: it answers each subscribe message with a "subscriptionResponse" (the fields of the SDK's
 * SubscribeResponseData; the subscription id is the topic's name, as the SDK's parser takes it) and
 * the pinger's ping. push() sends a "data" message for a topic to the connections subscribed to it,
 * with the keys NrtsMetricsParser reads.
 */
package localplatform

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.EndpointUrls
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.nio.file.Files
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.json.JSONArray
import org.json.JSONObject
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

class RealtimeServer private constructor(private val context: Context) {
    private val dir: File = Files.createTempDirectory("realtime").toFile()
    private val caStore = File(dir, "ca.p12")
    private val server = MockWebServer()
    private var servedHost: String? = null
    private val connections = CopyOnWriteArrayList<Connection>()
    private val upgrades = CopyOnWriteArrayList<RecordedRequest>()
    private val sequenceNumbers = ConcurrentHashMap<String, Long>()
    private val operations = AtomicInteger()

    /** One websocket the SDK opened (with the ESN it sent), and the topics it subscribed to. */
    private inner class Connection(private val esn: String?) : WebSocketListener() {
        @Volatile
        var socket: WebSocket? = null
        @Volatile
        var authenticated = false
        val topics: MutableSet<String> = ConcurrentHashMap.newKeySet()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            connections.add(this)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // The SDK's pinger sends "ECHO ping"; the answer is what WebSocketConnection reads as one.
            if (text == "ECHO ping") {
                webSocket.send(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10467))
                return
            }
            val json = try { JSONObject(text) } catch (e: Exception) { return }
            if (json.optString(StringTable7.decodeName(10350)) == "ngpMsg" && json.optString("type") == StringTable6.decodeKey(1512)) {
                authenticated = LocalPlatformServer.start().websocketTokens()
                    .authenticate(json.optString("authToken", null), json.optString("authTag", null), esn)
                if (!authenticated) {
                    webSocket.close(1008, "authentication refused")
                    return
                }
                webSocket.send(JSONObject().put("category", "ngpMsg").put("type", "auth").put("msg", "Authentication success").toString())
            }
            if (authenticated && json.optString("category") == "nrts" && json.optString("type") == "subscribe") {
                val entries = json.optJSONArray(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4986)) ?: return
                val answers = JSONArray()
                for (i in 0 until entries.length()) {
                    val name = entries.optJSONObject(i)?.optString(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(10784))
                    val ok = !name.isNullOrEmpty()
                    if (ok) topics.add(name!!)
                    answers.put(JSONObject().put("success", ok).apply { if (ok) put("subscriptionId", name) })
                }
                webSocket.send(JSONObject().put("category", "nrts").put("type", "subscriptionResponse")
                    .put("operationId", "subscribe-" + operations.incrementAndGet()).put("topics", answers).toString())
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            connections.remove(this)
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections.remove(this)
        }
    }

    private fun start() {
        val pass = PASSWORD.toCharArray()
        keytool("-genkeypair", "-keyalg", "EC", "-alias", "ca", "-dname", "CN=realtime stand-in CA",
            "-ext", "bc:c", "-validity", "2", "-storetype", "PKCS12", "-keystore", caStore.path, "-storepass", PASSWORD)
        val trust = KeyStore.getInstance("PKCS12")
        trust.load(null, null)
        trust.setCertificateEntry("ca", load(caStore).getCertificate("ca"))
        val local = LocalPlatformServer.start().certificate()
        FileInputStream(local).use { trust.setCertificateEntry("local", CertificateFactory.getInstance("X.509").generateCertificate(it)) }
        val trustFile = File(dir, "trust.p12")
        FileOutputStream(trustFile).use { trust.store(it, pass) }
        System.setProperty("javax.net.ssl.trustStore", trustFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.method == "CONNECT" -> MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                "websocket".equals(request.getHeader("Upgrade"), ignoreCase = true) -> {
                    upgrades.add(request)
                    MockResponse().withWebSocketUpgrade(Connection(request.getHeader("x-netflix-esn")))
                }
                else -> MockResponse().setResponseCode(404)
            }

            // Every connection is a tunnel: CONNECT first, then TLS.
            override fun peek(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        }

        val previous = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                if (uri.host != null && uri.host == websocketHost()) {
                    return listOf(Proxy(Proxy.Type.HTTP, serve(uri.host)))
                }
                return previous?.select(uri) ?: listOf(Proxy.NO_PROXY)
            }

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {
                previous?.connectFailed(uri, sa, ioe)
            }
        })
    }

    /** The host of the URL the SDK's environment setting gives its websocket (wss:// read as https://). */
    private fun websocketHost(): String? =
        EndpointUrls.getWebSocketUrl(context)?.let { URI(it.replaceFirst("wss:", "https:")).host }

    /** Starts serving on the first request for [host], with a certificate for it issued by the CA. */
    @Synchronized
    private fun serve(host: String): SocketAddress {
        if (servedHost == null) {
            val pass = PASSWORD.toCharArray()
            val hostStore = File(dir, "host.p12")
            val csr = File(dir, "host.csr")
            val pem = File(dir, "host.pem")
            keytool("-genkeypair", "-keyalg", "EC", "-alias", "host", "-dname", "CN=$host", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", hostStore.path, "-storepass", PASSWORD)
            keytool("-certreq", "-alias", "host", "-keystore", hostStore.path, "-storepass", PASSWORD, "-file", csr.path)
            keytool("-gencert", "-alias", "ca", "-keystore", caStore.path, "-storepass", PASSWORD, "-infile", csr.path,
                "-outfile", pem.path, "-ext", "san=dns:$host", "-validity", "2", "-rfc")
            val key = load(hostStore).getKey("host", pass) as PrivateKey
            val leaf: Certificate = FileInputStream(pem).use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
            val keys = KeyStore.getInstance("PKCS12")
            keys.load(null, null)
            keys.setKeyEntry("host", key, pass, arrayOf(leaf, load(caStore).getCertificate("ca")))
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(keys, pass)
            val tls = SSLContext.getInstance("TLS")
            tls.init(kmf.keyManagers, null, null)
            server.useHttps(tls.socketFactory, true)
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
            servedHost = host
        }
        return InetSocketAddress("127.0.0.1", server.port)
    }

    /** The upgrade requests (method, path, headers) of the websockets the SDK opened, in order. */
    fun upgrades(): List<RecordedRequest> = ArrayList(upgrades)

    /** The number of open connections subscribed to [topic]. */
    fun subscribers(topic: String): Int = connections.count { topic in it.topics }

    /**
     * Sends [data] as the next entry of [topic] to every open connection subscribed to it, with the
     * topic's next sequence number; returns how many connections it went to.
     */
    fun push(topic: String, data: JSONObject): Int {
        val sequence = sequenceNumbers.merge(topic, 1L, Long::plus)!!
        data.put(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(8388), sequence)
        val entry = JSONObject()
            .put(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(10784), topic)
            .put(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(4062), data)
        val message = JSONObject().put("category", "nrts").put("type", "data")
            .put(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4986), JSONArray().put(entry)).toString()
        return connections.count { topic in it.topics && it.socket?.send(message) == true }
    }

    companion object {
        private const val PASSWORD = "localplatform"
        private var instance: RealtimeServer? = null

        /**
         * Sets the JVM's trust and proxy settings for the SDK's websocket host (once per JVM; later
         * calls return the same server). Call before the SDK starts, so its clients see the trust.
         */
        @JvmStatic
        @Synchronized
        fun start(context: Context): RealtimeServer =
            instance ?: RealtimeServer(context).also { it.start(); instance = it }

        private fun load(file: File): KeyStore = KeyStore.getInstance("PKCS12").apply {
            FileInputStream(file).use { load(it, PASSWORD.toCharArray()) }
        }

        private fun keytool(vararg args: String) {
            val keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool"
            val p = ProcessBuilder(listOf(keytool) + args).redirectErrorStream(true).start()
            val out = String(p.inputStream.readAllBytes())
            if (p.waitFor() != 0) {
                throw IOException("keytool failed: $out")
            }
        }
    }
}
