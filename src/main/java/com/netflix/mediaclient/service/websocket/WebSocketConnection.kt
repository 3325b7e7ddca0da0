/*
 * Keeps one authenticated WebSocket open for the signed-in profile. It opens the socket on start,
 * foreground, network return or a reconnect request, and closes it on background, network loss, a
 * server request or stop. Each open must pass the profile check, a one-minute rate limiter and the
 * tracker's open-or-opening check. Credentials are then fetched on a coroutine, and the socket is
 * created under the instance monitor. The OkHttp callbacks compare the socket they receive with
 * the webSocket field, so events from replaced sockets are dropped. openGeneration makes a
 * credential fetch that finishes after a plain close create nothing, and failures go through
 * onFailure, retryAfterMaxAttempts and scheduleReconnect on the handler.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.state.ConnectionState
import com.netflix.mediaclient.service.websocket.state.ConnectionStateTracker
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.RateLimiter

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Serves as its own OkHttp listener and as a coroutine scope; with the default IO dispatcher,
 * credential fetches run off the caller's thread.
 */
class WebSocketConnection(
    private val context: Context,
    private val handler: Handler,
    url: String,
    private val userAgent: UserAgent,
    private val msl: MslClient,
    private val appLifecycle: AppLifecycle,
    private val eventListener: WebSocketEventListener,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName(
        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(
            10469
        )
    )
) :
    WebSocketListener(), WebSocketClient, CoroutineScope {

    private val logTag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(10465)

    /**
     * 1000 is the WebSocket normal-closure status code defined by RFC 6455.
     */
    private val closeCode = 1000
    /**
     * Compared with the trimmed text of each incoming message in onMessage.
     */
    private val closeRequestMessage = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(10466)
    private val pingResponseMessage = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10467)

    /**
     * Written only by NetworkListener, so onAvailable acts once until onLost clears the flag
     * again.
     */
    private var networkAvailable = false
    private var retryCount = 1

    /**
     * Lets start() register its listeners and try the first open only on its first call.
     */
    private val started = AtomicBoolean(false)

    /**
     * The current socket, or null after closeSocket; callbacks carrying any other instance are
     * ignored.
     */
    private var webSocket: WebSocket? = null

    private val socketFactory = WebSocketFactory(context, url, userAgent)

    /**
     * When its timeout fires, the socket is closed as unexpected with no reopen; attach() receives
     * each new socket and null on close.
     */
    private val reconnectPolicy = ReconnectPolicy(
        onTimeout = {
            closeSocket(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(10494), true, false)
        },
        scope = this
    )
    /**
     * Fetches credentials, builds the payload sent on open, and recognises the server's
     * auth-success reply.
     */
    private val authHandler = WebSocketAuthHandler(userAgent, msl)

    private val messageCounter = MessageCounter()
    private val stateTracker = ConnectionStateTracker()
    private val userStatusListener = WebSocketUserStatusListener()

    // Limits how many connection attempts may be made within one minute
    private val rateLimiter = RateLimiter(TimeUnit.MINUTES.toMillis(1))

    /**
     * Set by connectWith before the socket is created, sent by onOpen, and cleared by closeSocket.
     */
    private var pendingAuthPayload: String? = null

    /**
     * Advanced by each open and by each close that does not reopen, so a credential fetch that
     * finished after such a close creates no socket.
     */
    private var openGeneration = 0
    /**
     * Recorded each time a scheduled reconnect actually tries to open.
     */
    private var lastReconnectTime = 0L
    /**
     * At most one scheduled reconnect is pending, because scheduling a new one removes this one
     * from the handler first.
     */
    private var reconnectRunnable: Runnable? = null
    private val networkRegistrar = NetworkCallbackRegistrar()
    /**
     * Registered in start(); it forwards lifecycle changes to onForeground and onBackground.
     */
    private val appLifecycleListener = object : AppLifecycle.Listener {
        override fun onForeground(source: AppLifecycle) {
            this@WebSocketConnection.onForeground()
        }

        override fun onBackground(source: AppLifecycle) {
            Log.d(logTag, "onBackground:: received")
            this@WebSocketConnection.onBackground()
        }
    }

    /**
     * Value holder whose equality covers all three counts; close and ping are only reached through
     * their getter and setter pairs.
     */
    class MessageCounter(
        private var close: Int = 0,
        private var ping: Int = 0,
        var other: Int = 0
    ) {

        override fun toString(): String {
            return "MessageCounter(close=$close, ping=$ping, other=$other)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageCounter) return false

            if (close != other.close) return false
            if (ping != other.ping) return false
            if (this.other != other.other) return false

            return true
        }

        /**
         * Combines the fields with the multiplier 31 in the same order equals checks them, so
         * equal counters hash alike.
         */
        override fun hashCode(): Int {
            var result = close.hashCode()
            result = 31 * result + ping.hashCode()
            result = 31 * result + other.hashCode()
            return result
        }

        fun pingCount() = ping

        fun setPingCount(count: Int) {
            this.ping = count
        }

        fun closeCount() = close

        fun setCloseCount(count: Int) {
            this.close = count
        }
    }

    override fun connectionState(): ConnectionState {
        return stateTracker.state()
    }

    /**
     * All listeners are added before the first open, so foreground, user and network events that
     * arrive after it can trigger later opens.
     */
    override fun start() {
        if (started.get()) {
            return
        }
        started.set(true)

        Log.d(logTag, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(10497))

        appLifecycle.addListener(appLifecycleListener)
        WebSocketUserStatusListener.register(this)
        userAgent.addListener(userStatusListener)
        networkRegistrar.register(context, NetworkListener())

        openWebSocketConnection(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10503))
    }

    /**
     * The attempt count is reset first, so a foreground event clears earlier failures even when it
     * returns early.
     */
    fun onForeground() {
        stateTracker.resetAttempts()
        if (!userAgent.isCurrentProfileActivated) {
            Log.d(logTag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10505))
            return
        }
        if (stateTracker.isOpenOrOpening()) {
            Log.d(logTag, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(10511))
            return
        }

        Log.d(logTag, "onForegrounding:: WebSocket is closed, reopen")
        reconnectPolicy.reset()
        openWebSocketConnection(u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10512))
    }

    /**
     * Delays of zero or less schedule nothing. The runnable checks the tracker again when it
     * fires, because a socket may have opened in the meantime.
     */
    private fun scheduleReconnect(delayMs: Long) {
        if (delayMs <= 0) return

        reconnectRunnable?.let { handler.removeCallbacks(it) }

        reconnectRunnable = Runnable {
            if (!stateTracker.isOpenOrOpening()) {
                lastReconnectTime = Clock.System.now()
                openWebSocketConnection(
                    StringBuilder(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(10489))
                        .append(delayMs)
                        .append(" ms")
                        .toString()
                )
                return@Runnable
            }
            Log.d(logTag, "Connection already open or opening, skipping reconnection attempt")
        }

        Log.d(
            logTag,
            StringBuilder(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(10487))
                .append(delayMs)
                .append(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(5150))
                .toString()
        )
        // For example, a 4000 ms delay runs the open attempt on the handler's thread 4000 ms from
        // now.
        reconnectRunnable?.let { handler.postDelayed(it, delayMs) }
    }

    /**
     * Does nothing while backoff is disabled. Otherwise it waits the larger of the two delays:
     * factory backoff 8000 ms and policy delay 5000 ms give 8000 ms.
     */
    private fun retryAfterMaxAttempts() {
        if (!socketFactory.backoff().isEnabled()) {
            Log.e(logTag, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(10493))
            return
        }
        val delay = maxOf(socketFactory.backoff().delayMs(), reconnectPolicy.retryDelayMs())
        Log.d(
            logTag,
            "Reached max retry count for web socket, starting exponential backoff ($delay ms)"
        )
        scheduleReconnect(delay)
    }

    /**
     * The monitor makes the gate checks and markOpening one step against other opens and closes. A
     * rate-limited attempt is not just dropped: it goes to backoff, and force is passed on to
     * markOpening.
     */
    @Synchronized
    private fun openWebSocketConnection(cause: String, force: Boolean = false) {
        Log.d(logTag, "openWebSocketConnection cause:$cause")
        if (!userAgent.isCurrentProfileActivated) {
            Log.d(logTag, "User is NOT logged in, do nothing")
            return
        }

        if (rateLimiter.isLimited()) {
            Log.w(logTag, "openWebSocketConnection:: skipping - too many attempts.")
            retryAfterMaxAttempts()
            return
        }

        if (stateTracker.isOpenOrOpening()) {
            Log.d(logTag, "openWebSocketConnection skipping - openOrOpening")
            return
        }

        stateTracker.markOpening(force)
        // A later open, or a close without reopen, changes openGeneration, so this attempt's
        // payload is thrown away.
        val generation = ++openGeneration
        // The fetch runs outside the lock, so slow credential work never blocks callbacks or
        // closes.
        launch {
            try {
                // When no credentials are returned, no socket is created and the attempt counts
                // as failed.
                authHandler.fetchCredentials()?.let {
                    val payload = authHandler.buildAuthPayload(it)
                    // The lock is taken again so the generation check and socket creation cannot
                    // interleave with closeSocket.
                    synchronized(this@WebSocketConnection) {
                        if (generation == openGeneration) {
                            connectWith(payload)
                        }
                    }
                } ?: stateTracker.markFailed()
            } catch (e: Exception) {
                // An exception skips onFailure: the attempt is marked failed and goes straight to
                // the backoff path.
                Log.e(logTag, "Error occurred, retrying: ${e.message}")
                stateTracker.markFailed()
                retryAfterMaxAttempts()
            }
        }
    }

    // The payload is sent once the new socket reports onOpen
    @Synchronized
    private fun connectWith(payload: String) {
        pendingAuthPayload = payload
        webSocket = socketFactory.create(this)
        // Lets the reconnect policy watch this socket, so its timeout can close it.
        reconnectPolicy.attach(webSocket)
    }

    /**
     * unexpected and reopen are recorded in the tracker. With reopen true, onClosed performs the
     * reopen; with it false, openGeneration rises so an in-flight fetch is dropped.
     */
    private fun closeSocket(reason: String, unexpected: Boolean, reopen: Boolean) {
        synchronized(this) {
            Log.d(
                logTag,
                StringBuilder(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(10491)).append(reason).toString()
            )
            stateTracker.markClosing(reopen, unexpected)
            if (!reopen) {
                openGeneration++
            }
            // Clearing the field lets the closed socket's own onClosed pass the null check there;
            // the listener is told of the disconnect even if no socket existed.
            webSocket?.close(closeCode, reason)
            webSocket = null
            reconnectPolicy.attach(null)
            pendingAuthPayload = null
            eventListener.onDisconnected()
        }
    }

    /**
     * Only the current socket sends the pending payload and marks the connection open. Backoff is
     * reset so the next run of failures starts again from its first delay.
     */
    @Synchronized
    override fun onOpen(
        webSocket: WebSocket,
        response: Response
    ) {
        if (this.webSocket == webSocket) {
            pendingAuthPayload?.let { payload ->
                Log.d(
                    logTag,
                    "Sending auth payload"
                )
                webSocket.send(payload)
            }

            stateTracker.markOpen()
            socketFactory.backoff().reset()

            val connectDuration = stateTracker.openDurationMs()
            Log.d(
                logTag,
                StringBuilder(_u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10516))
                    .append(connectDuration)
                    .append(" ms to open connection")
                    .toString()
            )
        } else {
            Log.i(logTag, "onOpen:: Closed old websocket, ignore")
        }
    }

    /**
     * Every text frame from the current socket is reported to the reconnect policy first. The
     * trimmed text is then matched against the close request and the ping reply. Anything else is
     * checked untrimmed as an auth reply, and only a failed check passes it on to eventListener.
     */
    override fun onMessage(
        webSocket: WebSocket,
        text: String
    ) {
        if (this.webSocket != webSocket) {
            Log.i(logTag, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.d(logTag, "onMessage: $text")
        reconnectPolicy.onMessageReceived()
        val trimmed = text.trim()

        if (trimmed == closeRequestMessage) {
            Log.i(logTag, "Received request from server to close connection!")
            messageCounter.setCloseCount(messageCounter.closeCount() + 1)
            // A server close request is treated as unexpected and does not reopen.
            closeSocket("Closing on server request", true, false)
        } else if (trimmed == pingResponseMessage) {
            Log.d(logTag, "Received response from server on sent ping!")
            messageCounter.setPingCount(messageCounter.pingCount() + 1)
        } else {
            if (authHandler.isAuthSuccess(text)) {
                Log.d(logTag, "Auth succeeded, let clients know")
                stateTracker.markAuthenticated()
                eventListener.onAuthenticated(stateTracker)
            } else {
                eventListener.onMessage(text)
            }
        }
    }

    /**
     * Binary frames are only logged in hex; nothing else is done with them.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (this.webSocket != webSocket) {
            Log.i(logTag, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.i(
            logTag,
            StringBuilder(_u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10515))
                .append(bytes.hex())
                .append(", this should NOT happen!")
                .toString()
        )
    }

    /**
     * Passes when the field is null, as it is after closeSocket, or when it holds this socket. The
     * tracker's earlier reopen request decides whether to open again, with its forced flag.
     */
    override fun onClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        if (this.webSocket != null && this.webSocket != webSocket) {
            Log.i(logTag, "onClosed:: Closed old websocket, ignore")
            return
        }

        Log.d(logTag, "onClosed:: code: $code, reason: $reason")
        stateTracker.markClosed()

        if (stateTracker.shouldReopen()) {
            Log.d(logTag, "Reopening connection when previous one is closed...")
            openWebSocketConnection("Reopen onClosed", stateTracker.isForced())
        } else {
            Log.e(
                logTag,
                "Not reopening connection when previous one is closed!"
            )
        }
    }

    /**
     * Here the server started the close; if the tracker is not already closing, it is recorded as
     * an unexpected close with no reopen.
     */
    @Synchronized
    override fun onClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        if (this.webSocket != webSocket) {
            Log.i(logTag, "onClosing:: Closed old websocket, ignore. Code: $code, reason: $reason")
            return
        }
        Log.d(logTag, "onClosing, code: $code, reason: $reason")
        if (!stateTracker.isClosing()) {
            closeSocket("Close WebSocket by Server", true, false)
        }
    }

    /**
     * The socket is marked failed and closed first. With no network, nothing more is tried, and
     * NetworkListener.onAvailable reopens later. A 401 opens again at once so fresh credentials
     * are fetched. Other errors reopen at once until shouldBackOff, then fall back to backoff.
     */
    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        if (this.webSocket != webSocket) {
            Log.i(logTag, "onFailure:: Closed old websocket, ignore")
            return
        }
        Log.i(
            logTag,
            t,
            "onFailure:: code: ${response?.code()}, msg: ${response?.message()}"
        )
        stateTracker.markFailed()
        closeSocket("onFailure", true, false)
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            Log.d(logTag, "onFailure:: no network. Not reconnecting.")
            return
        }
        stateTracker.incrementRetryCount()
        when (response?.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                Log.d(logTag, "401, not authorized. Cookies are expired, refresh them")
                openWebSocketConnection("reconnectAfterCookieRefresh")
            }

            else -> {
                Log.i(logTag, "Not 401, try to reconnect")
                if (!stateTracker.shouldBackOff()) {
                    openWebSocketConnection("reconnectOnFailure after max retries")
                } else {
                    if (ConnectivityUtils.isNetworkAvailable(
                            context
                        )
                    ) {
                        retryAfterMaxAttempts()
                    } else {
                        Log.d(
                            logTag,
                            "Network is NOT available, do not do exponential backoff. Try to reestablish network when it is available."
                        )
                    }
                }
            }
        }
    }

    /**
     * An open or opening socket is closed with reopen true, so the new socket starts only after
     * the old one reports onClosed; otherwise it opens directly.
     */
    fun reconnect() {
        val cause = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(10518)
        Log.d(logTag, cause)
        reconnectPolicy.reset()
        if (stateTracker.isOpenOrOpening()) {
            closeSocket(cause, true, true)
        } else {
            reconnectPolicy.reset()
            openWebSocketConnection(cause)
        }
    }

    /**
     * Returns false when no socket exists, otherwise whatever OkHttp's send reports.
     */
    @Synchronized
    override fun send(text: String): Boolean {
        val status = webSocket?.send(text) ?: false
        Log.d(
            logTag,
            StringBuilder(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10519)).append(status).append(" for ").append(text).toString()
        )
        return status
    }

    /**
     * Closes as expected with no reopen; it undoes none of start's registrations, so later
     * foreground or network events can open again.
     */
    fun stop() {
        Log.d(logTag, _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(10520))
        closeSocket(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۴ۙہ۰ۚۅۓ`(10521), false, false)
    }

    /**
     * Resets the policy first, but the open is still skipped while a socket is open or opening.
     */
    fun reopen(reason: String) {
        reconnectPolicy.reset()
        openWebSocketConnection(reason)
    }

    /**
     * Closes as expected with no reopen unless the event listener asks to stay connected;
     * onForeground opens it again.
     */
    fun onBackground() {
        if (eventListener.keepOpenInBackground()) {
            Log.i(logTag, "onBackground:: not closing WS on background!")
            return
        }

        Log.d(logTag, "onBackground:: closing WS on background!")
        closeSocket(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(10522), false, false)
    }

    /**
     * Registered in start(); it opens when connectivity returns and closes when it is lost.
     */
    inner class NetworkListener : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (networkAvailable) {
                return
            }

            networkAvailable = true

            // Attempts are reset so backoff from the offline period does not slow the first open.
            stateTracker.resetAttempts()

            Log.i(
                logTag,
                "Internet connection is available, websocket?"
            )

            if (userAgent.isCurrentProfileActivated) {
                reopen("connectivity available & isCurrentProfileActivated")
            }
        }

        /**
         * Clears the flag so the next onAvailable acts again; the close does not reopen, since
         * reopening is left to onAvailable.
         */
        override fun onLost(network: Network) {
            Log.i(logTag, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(10442))
            networkAvailable = false
            closeSocket(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(10443), false, false)
        }
    }
}
