/*
 * Keeps one shared web view that loads the social page, talks to it through a JavaScript bridge
 * and reports progress to callers. setup() stores the config and starts load(), which fetches a
 * token, builds the URL, loads it and arms a setup timer. The bridge callbacks cancel that timer
 * and move bridgeState from LOADING through READY_FOR_INIT to READY. Failures go through
 * handleLoadFailure, which runs cleanup() and retries until the attempt limit, then emits FAILED
 * and an error event. Each public command sends one script on the main thread and may open a
 * navigation logging session that the page's callbacks later close.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.SocialLoggerImpl
import com.netflix.games.social.ui.WebViewConfig as SocialConfig
import com.netflix.games.social.ui.error.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.token.TokenStatus
import com.netflix.nfgsdk.internal.token.remote.TokenFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCatalog
import unnamed.StringCodec
import unnamed.StringDepot
import unnamed.StringLedger
import unnamed.StringLibrary
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringRepository
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

/**
 * The constructor is private, so instances come only from getInstance and every caller shares one
 * page, bridge state, retry counter and event stream.
 */
class SocialWebView private constructor(context: Context) :
    WebView(context), SocialWebViewController {
    /**
     * The companion supplies the logTag used by every log call here, including the one in
     * ErrorHandlerElement.
     */
    companion object : LogTagProvider(StringLibrary.resolve(8567)) {
        @JvmField
        val WEBVIEW_URL = "https://webview.example/games/webview/1.8.3"

        @Volatile
        private var instance: SocialWebView? = null

        /**
         * Double-checked creation: once the volatile field is set, later calls return it without
         * entering the lock. The view is built on a MutableContextWrapper around the application
         * context, so it keeps no reference to the caller's context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SocialWebView =
            instance ?: synchronized(this) {
                instance ?: SocialWebView(MutableContextWrapper(context.applicationContext)).also {
                    instance = it
                }
            }
    }

    /**
     * Bridge currently registered with the page: a SocialJsBridge during a load, and the no-op
     * WebViewBridge after cleanup().
     */
    private var jsBridge: WebBridgeListener? = null

    // fires a load failure if the page does not report back in time
    private var timeoutJob: Job? = null

    /**
     * Last gameplay session ID given to the page. updateGameplaySessionId compares against it to
     * skip sending a repeat.
     */
    var gameplaySessionId: String? = null

    /**
     * Counts retries scheduled since the last reset(). reset() sets it back to zero, and
     * handleLoadFailure stops retrying once it reaches 2.
     */
    private var loadAttempts: Int = 0

    /**
     * Logging session for the current page load. It is ended on onWebReady, failed when retries
     * run out, and canceled if a new load starts first.
     */
    private var loadSession: Session? = null

    /**
     * Opened by runScript for navigation commands. It is ended by onViewReady and aborted by an
     * alert or an unrecoverable page error.
     */
    private var navigationSession: Session? = null

    /**
     * The SupervisorJob keeps one failed coroutine from canceling the others launched here, such
     * as a retry and a pending script.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * A StateFlow keeps only the latest value, so a fast IDLE then LOADING pair may be seen by
     * collectors as LOADING alone.
     */
    val bridgeState = MutableStateFlow(BridgeState.IDLE)

    private val logger = SocialLoggerImpl()

    /**
     * There is no replay, so events emitted while nobody collects are lost. A slow collector gets
     * only the newest pending event, because DROP_OLDEST lets tryEmit always succeed.
     */
    private val events = MutableSharedFlow<ControlEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Holds defaults until setup() replaces it. The timeout getters read their seconds from here.
     */
    private var config = SocialConfig()

    // Event handlers called by the JS bridge while the page loads
    private val loadListener = object : ReadyListener {
        // Canceling the setup timer here means the timeout fails the load only if the page never
        // reports its bridge as ready.
        override fun onBridgeReady() {
            Log.debug(logTag, StringPool.decode(8571))
            timeoutJob?.cancel()
            bridgeState.tryEmit(BridgeState.READY_FOR_INIT)
            // The page waits for its init parameters before it reports ready: the current game (the
            // config agent's current-game query; none if unknown) and the gameplay session.
            scope.launch(exceptionHandler) {
                val game = NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()
                    ?.getAgent(ConfigAgent::class.java)?.fetchGameInfo()
                sendGameSession(GameSessionInfo(game?.gameId, game?.iconUrl, null, emptyList(), NetflixPlatformProvider.getGamePlaySessionId()))
            }
        }

        // This is the last handshake step. READY is what updateGameplaySessionId requires, and the
        // load session is closed as a success.
        override fun onWebReady() {
            Log.debug(logTag, StringLedger.lookup(8572))
            bridgeState.tryEmit(BridgeState.READY)
            endLoadSession()
        }

        // Tears down without reloading. reset(false) zeroes the retry counter and runs cleanup(),
        // then collectors get the error event and any open navigation session is aborted.
        override fun onUnrecoverableError() {
            Log.debug(logTag, StringVault.resolve(8574))
            reset(false, SocialLoggerImpl.FailureReason.PAGE_ERROR, errorCode = 8001)
            timeoutJob?.cancel()
            events.tryEmit(ControlEvent.Error(8001, ErrorType.PAGE))
            abortNavigationSession()
        }
    }

    // Event handlers called by the JS bridge once the page is running
    private val pageListener = object : ViewListener {
        // The page finished showing the view a navigation command asked for, so that navigation
        // session ends as a success.
        override fun onViewReady() {
            events.tryEmit(ControlEvent.Navigated)
            endNavigationSession()
        }

        override fun onCloseWebView() {
            events.tryEmit(ControlEvent.CloseRequested)
        }

        override fun onGoToGame() {
            events.tryEmit(ControlEvent.BackRequested)
        }

        // Collectors receive the alert and can later answer it with sendAlert. The navigation that
        // was in progress is counted as aborted.
        override fun onAlert(alert: WebViewAlert) {
            val message: String? = StringVault.lookup(8541) + alert
            Log.debug(logTag, message ?: StringLibrary.read(18))
            events.tryEmit(ControlEvent.Alert(alert))
            abortNavigationSession()
        }

        // Unlike onUnrecoverableError, this does not cancel the setup timer or touch the
        // navigation session.
        override fun onInitializationError() {
            Log.error(logTag, "socialViewState: InitializationError")
            reset(false, SocialLoggerImpl.FailureReason.INIT_ERROR, errorCode = 8000)
            events.tryEmit(ControlEvent.Error(8000, ErrorType.PAGE))
        }
    }

    /**
     * ErrorLoggingClient logs page, HTTP and SSL errors. A background color of 0 is fully
     * transparent.
     */
    init {
        Log.debug(logTag, StringCodec.fetch(5793))
        WebViewUtils.configureWebSettings(settings)
        webViewClient = ErrorLoggingClient(logger)
        setBackgroundColor(0)
    }

    /**
     * Each access builds a new handler element, and each launch that uses it gets its own.
     */
    private val exceptionHandler: CoroutineExceptionHandler
        get() = ErrorHandlerElement(CoroutineExceptionHandler.Key)

    private val webViewUrl: String
        get() {
            val url = WEBVIEW_URL
            val message: String? = "CONFIG: webViewUrl is: $url"
            Log.debug(logTag, message ?: StringTable.text(18))
            return url
        }

    /**
     * Either loads the page or schedules a retry through handleLoadFailure. The alternate flag
     * only chooses the setup timeout, and it is passed on to every retry.
     */
    private suspend fun load(alternate: Boolean = false) {
        withContext(Dispatchers.Main) {
            Log.debug(logTag, StringStore.decode(8561))
            // Skips a second load while one is under way or done. cleanup() sets IDLE, which lets
            // a retry pass this check.
            if (bridgeState.value == BridgeState.READY || bridgeState.value == BridgeState.LOADING) {
                Log.debug(logTag, "bridge already ready or is in the process of loading")
                return@withContext
            }
            // A load session still open from an earlier attempt is canceled, not ended, before the
            // new one starts.
            startLoadSession()
            jsBridge = SocialJsBridge().apply {
                Log.debug(logTag, StringRegistry.resolve(8562))
                // IDLE is emitted before the new bridge gets its listeners, and LOADING only after
                // they are attached.
                this@SocialWebView.bridgeState.tryEmit(BridgeState.IDLE)
                this@SocialWebView.addJavascriptInterface(this, StringCatalog.decode(8563))
                addReadyListener(loadListener)
                addViewListener(pageListener)
                val message: String? = StringRepository.lookup(8564) + this
                Log.debug(logTag, message ?: StringLedger.text(18))
            }
            bridgeState.tryEmit(BridgeState.LOADING)
            // Network checks and the token fetch run on IO. A failure on any path goes to
            // handleLoadFailure, which counts the attempt.
            withContext(exceptionHandler + Dispatchers.IO) {
                Log.debug(logTag, StringPool.resolve(6556))
                if (!ConnectivityUtils.isConnected(context)) {
                    Log.debug(logTag, StringVault.fetch(8557))
                    handleLoadFailure(8006, ErrorType.CONNECTION, alternate)
                    return@withContext
                }
                // If no user agent is returned, result stays null and the load takes the token
                // failure path below.
                val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                val result = userAgent?.let { TokenFetcher(it, TokenScope.DEFAULT).submit() }
                if (result?.status == TokenStatus.SUCCESS) {
                    Log.debug(logTag, StringStore.load(8558))
                    // The token and the current gameplay session ID both go into the page URL.
                    val url = WebViewUtils.buildWebUrl(
                        webViewUrl,
                        result.token,
                        gameplaySessionId = NetflixPlatformProvider.getGamePlaySessionId(),
                    )
                    // WebView methods must be called on the main thread, so loadUrl and the timer
                    // setup switch back to Main.
                    withContext(exceptionHandler + Dispatchers.Main) {
                        Log.debug(logTag, StringLibrary.text(8547))
                        loadUrl(url)
                        // Only one setup timer runs at a time. Arming a new one cancels the timer
                        // left from an earlier attempt.
                        timeoutJob?.cancel()
                        timeoutJob = launch(Dispatchers.Default) {
                            delay(setupTimeoutMs(alternate))
                            handleLoadFailure(8007, alternate = alternate)
                        }
                    }
                } else {
                    Log.debug(logTag, StringLibrary.load(8559))
                    handleLoadFailure(8004, alternate = alternate)
                }
            }
        }
    }

    /**
     * Replaces any open load session, canceling the old one first so that at most one load session
     * is open.
     */
    private fun startLoadSession() {
        val session = loadSession
        if (session != null) {
            logger.cancelSession(session)
            loadSession = null
        }
        loadSession = logger.startLoadSession()
    }

    /**
     * Stops the current page load and registers a WebViewBridge in place of the real bridge, so
     * later page calls reach the no-op bridge instead of this view's listeners.
     */
    private fun attachNoOpBridge() {
        stopLoading()
        val bridge = WebViewBridge()
        val message: String? = "Setting no-op bridge $bridge"
        Log.debug(logTag, message ?: StringBank.load(18))
        addJavascriptInterface(bridge, StringVault.text(8563))
        jsBridge = bridge
    }

    private fun endNavigationSession() {
        val session = navigationSession
        if (session != null) {
            logger.endSession(session)
            navigationSession = null
        }
    }

    /**
     * Overwrites any navigation session that is already stored.
     */
    private fun startNavigationSession(target: OpenViewParams?) {
        navigationSession = logger.startNavigationSession(target)
    }

    /**
     * Example: backgroundSetupTimeoutSeconds of 10 with alternate true gives 10 * 1000 = 10000 ms.
     */
    private fun setupTimeoutMs(alternate: Boolean): Long {
        val timeout = if (alternate) config.backgroundSetupTimeoutSeconds else config.openViewSetupTimeoutSeconds
        val message: String? = "CONFIG: setupTimeout is: " + timeout + StringCatalog.decode(8575)
        Log.debug(logTag, message ?: StringDepot.text(18))
        return timeout * 1000L
    }

    private fun abortNavigationSession() {
        val session = navigationSession
        if (session != null) {
            logger.abortSession(session)
            navigationSession = null
        }
    }

    private fun endLoadSession() {
        val session = loadSession
        if (session != null) {
            logger.endSession(session)
            loadSession = null
        }
    }

    // retries with a growing delay, gives up after two attempts
    private fun handleLoadFailure(
        errorCode: Int,
        errorType: ErrorType = ErrorType.GENERAL,
        alternate: Boolean = false,
    ) {
        // After two scheduled retries the failure is final: state goes to FAILED, collectors get
        // the error, and the load session is failed with the same code.
        if (loadAttempts >= 2) {
            Log.error(logTag, StringStore.decode(8576))
            bridgeState.tryEmit(BridgeState.FAILED)
            events.tryEmit(ControlEvent.Error(errorCode, errorType))
            logger.logFailure(errorCode)
            val session = loadSession
            if (session != null) {
                logger.failSession(session, errorCode)
                loadSession = null
            }
            return
        }
        // The retry runs on the scope, not in the caller's coroutine. Its delay is the per-type
        // base delay multiplied by the current attempt count. The counter is increased after the
        // launch, so the retry is already counted by the next failure check.
        scope.launch(exceptionHandler) {
            cleanup()
            delay(RetryDelay.forType(errorType) * loadAttempts)
            load(alternate)
        }
        loadAttempts++
    }

    /**
     * Every script runs on Main. A navigation session opens before the script is evaluated, and
     * onSent runs only after the command is logged.
     */
    private fun runScript(script: WebBridgeScripts.BridgeMessage, startsNavigation: Boolean, onSent: (() -> Unit)?) {
        scope.launch(Dispatchers.Main) {
            if (startsNavigation) {
                startNavigationSession(script.openViewParams)
            }
            evaluateJavascript(script.script, null)
            logger.logCommand(script.command, script.openViewParams)
            onSent?.invoke()
        }
    }

    /**
     * Returns as soon as the load is launched, without waiting for the page. The config must be
     * stored first, because load() reads its timeouts from it.
     */
    override suspend fun setup(config: SocialConfig) {
        this.config = config
        scope.launch(exceptionHandler) {
            Log.debug(logTag, StringRepository.resolve(8569))
            load()
        }
    }

    override fun openHome() {
        runScript(WebBridgeScripts.openPrivacySettingsScript(), true, null)
    }

    override fun openHome(id: String) {
        runScript(WebBridgeScripts.openBlockPlayerActionSheetScript(id), true, null)
    }

    override fun observeState(): StateFlow<BridgeState> = bridgeState

    /**
     * Stores the ID before the script is sent, so updateGameplaySessionId compares new IDs against
     * it.
     */
    override fun sendGameSession(info: GameSessionInfo) {
        gameplaySessionId = info.gameplaySessionId
        runScript(WebBridgeScripts.initWebBridgeScript(info), false) { logger.logGameSession(info) }
    }

    /**
     * Sends the alert's ID and the chosen alert type back to the page, and logs the alert once the
     * script has been sent.
     */
    override fun sendAlert(alert: WebViewAlert, type: AlertType) {
        runScript(WebBridgeScripts.onAlertCloseScript(type, alert.alertId), false) { logger.logAlert(alert, type) }
    }

    override fun getId(): Int = R.id.social_webview

    override fun openProfile(id: String) {
        runScript(WebBridgeScripts.openReportPlayerActionSheetScript(id), true, null)
    }

    override fun sendJson(json: JSONObject) {
        runScript(WebBridgeScripts.onNRTSEventScript(json), false, null)
    }

    /**
     * Zeroes the retry counter first. With reload true, handleLoadFailure(8005) then schedules a
     * fresh load with one retry already counted. With reload false, the page is only torn down and
     * errorCode, if given, is logged.
     */
    override fun reset(
        reload: Boolean,
        reason: SocialLoggerImpl.FailureReason,
        alternate: Boolean,
        errorCode: Int?,
    ) {
        loadAttempts = 0
        logger.logReset(reason)
        if (reload) {
            handleLoadFailure(8005, ErrorType.GENERAL, alternate)
            return
        }
        scope.launch(exceptionHandler) {
            cleanup()
            if (errorCode != null) {
                logger.logFailure(errorCode)
            }
        }
    }

    override fun goBack() {
        runScript(WebBridgeScripts.goBackScript(), false, null)
    }

    override fun observeEvents(): Flow<ControlEvent> = events

    override fun openProfile() {
        runScript(WebBridgeScripts.openBlockedPlayersScript(), true, null)
    }

    /**
     * Returns true only when the script is sent. Example: with a stored null and id null, the
     * match check fails because current is null, so a null ID is still sent.
     */
    override fun updateGameplaySessionId(id: String?): Boolean {
        if (bridgeState.value != BridgeState.READY) {
            Log.debug(logTag, "not sending gameplaySessionId, bridge not ready")
            return false
        }
        val current = gameplaySessionId
        if (current != null && current == id) {
            Log.debug(logTag, "not sending gameplaySessionId, current ID matches")
            return false
        }
        gameplaySessionId = id
        val message: String? = "sending new gameplaySessionId ($id)"
        Log.debug(logTag, message ?: StringPool.read(18))
        runScript(WebBridgeScripts.gameplaySessionIdChangeScript(id), false, null)
        return true
    }

    // detaches the listeners from the current bridge and swaps in a no-op one
    suspend fun cleanup() {
        // Runs on Main because it touches the WebView. Setting IDLE lets the next load() pass its
        // guard.
        withContext(Dispatchers.Main) {
            Log.debug(logTag, StringTable.find(8565))
            bridgeState.tryEmit(BridgeState.IDLE)
            val bridge = jsBridge
            if (bridge != null) {
                val message: String? = StringStore.fetch(8566) + bridge
                Log.debug(logTag, message ?: StringLibrary.read(18))
                bridge.removeReadyListener(loadListener)
                bridge.removeViewListener(pageListener)
            }
            attachNoOpBridge()
            Log.debug(logTag, "cleanup done")
        }
    }

    override fun openFriends() {
        runScript(WebBridgeScripts.openFriendsListScript(), true, null)
    }

    override fun openFriends(id: String) {
        runScript(WebBridgeScripts.openSocialActionSheetScript(id), true, null)
    }

    /**
     * Example: openViewTimeoutSeconds of 30 gives 30000 ms. This reads a different setting from
     * the setup timeout.
     */
    override fun getLoadingTimeoutMs(): Long {
        val timeout = config.openViewTimeoutSeconds
        val message: String? = "CONFIG: loadingTimeout is: " + timeout + StringArchive.text(8575)
        Log.debug(logTag, message ?: StringPool.fetch(18))
        return timeout * 1000L
    }

    /**
     * Only logs errors, with a separate code for each kind. It does not change bridgeState or emit
     * events.
     */
    class ErrorLoggingClient(
        private val logger: SocialLoggerImpl,
    ) : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            val url = request.url
            val errorCode = error.errorCode
            val description = error.description
            logger.logError(8010, "onReceivedError request=$url ERR=($errorCode) $description")
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            logger.logError(8008, "onReceivedHttpError code=" + errorResponse.statusCode)
        }

        /**
         * Calling super keeps WebViewClient's default response to SSL errors, which cancels the
         * request.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            logger.logError(8009, "onReceivedSslError code=$error")
        }
    }
}
