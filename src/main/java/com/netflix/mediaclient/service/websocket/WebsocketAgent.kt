package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.EsnHolder
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.channel.Channel
import com.netflix.mediaclient.service.channel.ChannelAgent
import com.netflix.mediaclient.service.channel.ChannelCallback
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import unnamed.StringTable2
import unnamed.StringTable7
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import android.net.Network
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebsocketAgent(
    platformClientContext: PlatformClientContext,
    provides: List<String>,
    logger: ClLogger
) : BaseAgent(platformClientContext, provides, logger), ChannelAgent, WebSocketProxy {
    companion object;

    override fun doInit() {
        Log.debug(StringTable2.lookupText(10538), StringTable7.lookupString(10556))
        prepareInit()
        val metadataBuilder = MetricsMetadataBuilderCallback()
        val netflixPlatformProperty = NetflixPlatformProvider.netflixPlatformProperty
        // If no platform property is present, no callback is registered, so onUserAgentAvailable
        // is never triggered from here.
        netflixPlatformProperty?.addUserAgentCallback(metadataBuilder)
        // Init reports OK right away, without waiting for the user agent to become ready.
        initCompleted(CommonStatus.OK)
    }

    // The name the factory's dependency lists hold for the shared module (string 10149).
    override fun getAgentName(): String = StringTable2.lookupText(10149)

    // The channel (written from the calls above and the ChannelAgent it serves NRTS as): once the
    // user agent is ready it gets a websocket access token (WebSocketAuth), opens the websocket and
    // sends the authentication message first; it is connected when the server accepts it. It
    // reopens after a failure (the token's or the socket's) with the connector's backoff, and hands
    // each other text message to the registered callbacks. Callbacks from a socket other than the
    // current one are ignored. The pinger pings the open socket and closes it (no
    // reopen) when nothing came for its timeout; the account-state and network listeners close it
    // on deactivation or network loss and reopen it on a profile change or the network's return.
    private val callbacks = CopyOnWriteArrayList<ChannelCallback>()

    @Volatile
    private var state = Channel.State.DISCONNECTED

    @Volatile
    private var socket: WebSocket? = null

    @Volatile
    private var connector: WebSocketConnector? = null

    @Volatile
    private var auth: WebSocketAuth? = null

    // The authentication message, sent as the socket's first frame.
    @Volatile
    private var pendingAuth: String? = null

    // Counts connection attempts and closes: a token or a retry that comes after a newer attempt
    // or a close opens nothing.
    @Volatile
    private var attempts = 0

    private var failures = 0

    // The server's answer to the pinger's ping (as WebSocketConnection reads it): not a message.
    private val pingResponseMessage = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10467)

    private val pinger = WebsocketPinger(onTimeout = { close("ping timeout") }, scope = this)

    private fun prepareInit() {
        socket?.cancel()
        socket = null
        failures = 0
        setState(Channel.State.DISCONNECTED)
    }

    private fun onUserAgentAvailable() {
        val userAgent = agentRegistry.getAgent(UserAgent::class.java) ?: return
        val esn = EsnHolder.esn ?: return
        val mslAgent = agentRegistry.getAgent(MslAgent::class.java) ?: return
        connector = WebSocketConnector(context, esn, userAgent)
        auth = WebSocketAuth(userAgent, mslAgent)
        connect()
        AccountStateListener.setProxy(this)
        userAgent.addListener(AccountStateListener())
        NetworkCallbackRegistrar().register(context, NetworkListener())
    }

    @Synchronized
    private fun connect() {
        val current = connector ?: return
        val auth = auth ?: return
        val attempt = ++attempts
        setState(Channel.State.CONNECTING)
        launch {
            val message = try {
                auth.buildMessage(auth.fetchAuthTokens())
            } catch (e: Exception) {
                Log.w("nf_websocketAgent", e, "websocket access token failed")
                if (attempt == attempts) {
                    setState(Channel.State.DISCONNECTED)
                    retryLater()
                }
                return@launch
            }
            open(current, attempt, message)
        }
    }

    @Synchronized
    private fun open(current: WebSocketConnector, attempt: Int, message: String) {
        if (attempt != attempts) return
        pendingAuth = message
        socket = current.connect(listener)
    }

    // Reconnects after the connector's backoff, unless another attempt or a close came first.
    private fun retryLater() {
        val attempt = attempts
        val wait = connector?.backoffPolicy?.nextDelayMs(failures++) ?: return
        launch {
            delay(wait)
            if (attempt == attempts) connect()
        }
    }

    // Synchronized with connect, so a socket's first callback finds it already set.
    @Synchronized
    private fun isCurrent(webSocket: WebSocket): Boolean = webSocket === socket

    @Synchronized
    private fun close(reason: String) {
        attempts++
        val current = socket
        socket = null
        pinger.webSocket = null
        current?.close(1000, reason)
        setState(Channel.State.DISCONNECTED)
    }

    override fun onUserDeactivated() {
        close("user deactivated")
    }

    override fun onProfileChanged() {
        close("profile changed")
        failures = 0
        connect()
    }

    /** Opens the socket when the network comes back (once per loss); closes it when it is lost. */
    private inner class NetworkListener : WebSocketProxy.NetworkListener() {
        private var networkAvailable = false

        override fun onAvailable(network: Network) {
            if (networkAvailable) return
            networkAvailable = true
            failures = 0
            if (state == Channel.State.DISCONNECTED) {
                connect()
            }
        }

        override fun onLost(network: Network) {
            networkAvailable = false
            close("network lost")
        }
    }

    private fun setState(newState: Channel.State) {
        state = newState
        callbacks.forEach { it.onStateChanged(newState) }
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (!isCurrent(webSocket)) return
            failures = 0
            pendingAuth?.let { webSocket.send(it) }
            pendingAuth = null
            pinger.webSocket = webSocket
            pinger.start()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (!isCurrent(webSocket)) return
            pinger.resetLastPingTime()
            if (text.trim() == pingResponseMessage) return
            if (auth?.isAuthSuccess(text) == true) {
                setState(Channel.State.CONNECTED)
                return
            }
            callbacks.forEach { it.onMessage(text) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (!isCurrent(webSocket)) return
            setState(Channel.State.DISCONNECTED)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (!isCurrent(webSocket)) return
            Log.w("nf_websocketAgent", t, "websocket failed")
            setState(Channel.State.DISCONNECTED)
            retryLater()
        }
    }

    override fun getState(): Channel.State = state

    override fun send(message: String) {
        socket?.send(message)
    }

    override fun register(callback: ChannelCallback) {
        callbacks.add(callback)
    }

    /**
     * Passes user agent readiness on to onUserAgentAvailable. Errors are only logged.
     */
    private inner class MetricsMetadataBuilderCallback : UserAgentCallback {
        override fun onUserAgentError(status: Status) {
            Log.error("nf_websocketAgent", StringBuilder(StringTableAdapterE.lookupLabel(10531)).append(status).toString())
        }

        override fun onUserAgentReady(deviceAgent: UserAgent) {
            Log.debug("nf_websocketAgent", StringTableAdapterF.lookupEntry(10532))
            onUserAgentAvailable()
        }
    }
}
