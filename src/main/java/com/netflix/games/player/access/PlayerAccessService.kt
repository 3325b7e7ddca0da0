/*
 * Decides whether the current player may use the game and shows the login, profile, trial, menu or
 * error screen that the check asks for. Creating the service launches a first check on its own
 * scope and then registers an app-foreground listener, so that each return to the foreground
 * refreshes config and may reopen a screen based on the stored result. ensureInitialized must run
 * before any check, because it stores the game session the check is built with. checkPlayerAccess
 * writes lastCheckAccessResult under resultMutex, and requestPlayerAccess queues callers on
 * requestMutex. Access-change events are built on the main dispatcher and kept in accessEvent so
 * that handlers added later get the latest one.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.core.GameSessionInfo
import com.netflix.games.internal.ForegroundActivityWatcher
import com.netflix.games.internal.SystemTimeProvider
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.games.player.access.debug.DebugEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibilityTracker as ActivityLifecycleTracker
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigRequest
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.BuildUtils
import com.netflix.nfgsdk.internal.AccessCheckFactory
import com.netflix.nfgsdk.internal.DefaultAccessCheckFactory
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.IntentProcessor
import com.netflix.nfgsdk.internal.MetricsProvider
import com.netflix.nfgsdk.internal.session.GameSession
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc
import kotlin.coroutines.CoroutineContext

/**
 * The service is its own CoroutineScope, and its context is only the dispatcher passed in (IO by
 * default), so the plain launch calls in init and scheduleForegroundCheck run there. sdkMetrics is
 * the factory that builds a new access check for each run of checkPlayerAccess.
 */
class PlayerAccessService(
    private val platform: NetflixPlatform,
    private val appContext: GameAppContext,
    private val userAgent: UserAgent,
    private val profileGate: ProfileGateConfig,
    private val clLogger: ClLogger,
    private val gameSession: GameSessionInfo,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val sdkMetrics: AccessCheckFactory = DefaultAccessCheckFactory(),
    private val metricsProvider: MetricsProvider = MetricsProvider(appContext, platform),
) : AccessService, CoroutineScope {
    /**
     * Stays null until ensureInitialized succeeds, so start and end events logged before then
     * carry a null session id.
     */
    private var activeGameSession: GameSession? = null

    /**
     * Volatile so that the fast path in ensureInitialized can read it without taking initMutex; it
     * only goes from true to false, and only after every init step has finished.
     */
    @Volatile
    private var sdkInitPending = true
    /**
     * The last event built; both values start as null, and addEventHandler treats that as nothing
     * to replay.
     */
    private var accessEvent = PlayerAccessEvent(null, null)

    private val activityTracker: ActivityLifecycleTracker = platform.getServices().getActivityTracker()
    /**
     * requestPlayerAccess waits on this for a foreground activity before it hands the activity's
     * intent to IntentProcessor.
     */
    private var activityWatcher = ForegroundActivityWatcher(activityTracker)

    /**
     * Every read and write of this field happens inside resultMutex.
     */
    private var lastCheckAccessResult: PlayerAccessCheck = PlayerAccessCheck.initial()
    /**
     * initMutex guards the one-time init, resultMutex guards lastCheckAccessResult and
     * requestMutex runs requestPlayerAccess calls one at a time. A coroutine Mutex cannot be
     * re-entered, so code already holding resultMutex must not call waitForAccessLock or
     * setLastCheckAccessResult.
     */
    private val initMutex = Mutex()
    private val resultMutex = Mutex()
    private val requestMutex = Mutex()

    init {
        Log.debug(
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5795),
            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(5793),
        )
        // The debug handler is added while accessEvent still holds two nulls, so nothing is
        // replayed to it at this point.
        if (BuildUtils.isDebugBuild()) {
            addEventHandler(DebugEventHandler(appContext.getAndroidContext()))
        }
        // The check runs before the listener is registered, so foreground checks only start after
        // a first result is stored. If the check throws (for example when there is no
        // GameSession), the listener is never added.
        launch {
            checkPlayerAccess(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(5793))
            registerActivityListener()
        }
    }

    /**
     * checkPlayerAccess holds resultMutex for the whole check, so this suspends until any running
     * check finishes and then returns PlayerAccessCheck.copyOf of the stored result.
     */
    private suspend fun waitForAccessLock(): PlayerAccessCheck {
        resultMutex.withLock {
            return PlayerAccessCheck.copyOf(lastCheckAccessResult)
        }
    }

    /**
     * Both start events carry the same requestId that logRequestEnd later sends, which lets a
     * start event be paired with its end event.
     */
    private fun logRequestStart(
        fromNetflixUi: Boolean,
        requestId: String,
    ) {
        if (fromNetflixUi) {
            clLogger.log(NetflixUi(requestId, activeGameSession?.getSessionId(), null))
            return
        }
        clLogger.log(RequestPlayerAccess(requestId, activeGameSession?.getSessionId(), null))
    }

    /**
     * Only a stored result that still needs user action can reopen a screen. Login, profile gate
     * and trial confirmation reopen only when the last stopped activity is in statefulActivities.
     * Errors also reopen on NetworkError or NoConnectivity whatever screen was last stopped. For
     * example, SHOW_ERROR with NoConnectivity and no stopped activity gives true. Every other
     * action gives false.
     */
    private fun shouldShowNetflixUiOnAppForeground(result: PlayerAccessCheck): Boolean {
        val action = result.action
        val lastActivity = NetflixActivityStateManager.lastStoppedNetflixActivity
        Log.debug(
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(5795),
            "shouldShowNetflixUIOnAppForeground: $action, lastActivity: $lastActivity",
        )
        return when (result.action) {
            AccessAction.SHOW_LOGIN, AccessAction.SHOW_PROFILE_GATE ->
                statefulActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
            AccessAction.SHOW_ERROR ->
                statefulActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) ||
                    result.status == CommonStatus.NetworkError ||
                    result.status == CommonStatus.NoConnectivity
            AccessAction.SHOW_CONFIRM_TRIAL ->
                statefulActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
            else -> false
        }
    }

    /**
     * Builds the same value as getPlayerTransferInfo, but it only requires guest data and a player
     * id and skips the platform, profile and user-type checks.
     */
    private fun playerTransferInfoOrNull(): PlayerTransferInfo? {
        val guestAccountData = userAgent.getGuestAccountData()
        val tag = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(5795)
        if (guestAccountData == null) {
            Log.debug(tag, "dropped playedTransfer event, guestAccountData is null")
            return null
        }
        val currentPlayerId = userAgent.getCurrentPlayerId()
        if (currentPlayerId == null) {
            Log.debug(tag, "dropped playedTransfer event, playerId is null")
            return null
        }
        return PlayerTransferInfo(
            playerId = currentPlayerId,
            encryptedProfileToken = guestAccountData.getEncryptedProfileToken(),
            encryptedProfileTokenIv = guestAccountData.getEncryptedProfileTokenIv(),
        )
    }

    /**
     * Called once, after the first check, from the init coroutine.
     */
    private fun registerActivityListener() {
        Log.debug(
            _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(5795),
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(5881),
        )
        activityTracker.addListener(
            object : ActivityLifecycleTracker.Listener {
                override fun onAppForeground() {
                    scheduleForegroundCheck()
                }
            },
        )
    }

    /**
     * This does not run a new access check. It refreshes config, waits for any running check and
     * then acts on the stored result. The UI flag is passed as false, so the granted and
     * menu-disabled branches of showPlayerAccessUi dispatch no event.
     */
    private fun scheduleForegroundCheck() {
        launch(Dispatchers.IO) {
            refreshConfig()
            val result = waitForAccessLock()
            if (shouldShowNetflixUiOnAppForeground(result)) {
                showPlayerAccessUi(result, false)
            }
        }
    }

    /**
     * A null result is logged with the same view as ACCESS_GRANTED. The when has no else branch,
     * so adding an AccessAction constant will not compile until it is mapped here.
     */
    private fun logRequestEnd(
        result: PlayerAccessCheck?,
        durationMs: Long,
        requestId: String,
        fromNetflixUi: Boolean,
    ) {
        val appView =
            when (result?.action) {
                null, AccessAction.ACCESS_GRANTED -> AppView.netflixGameUi
                AccessAction.SHOW_LOGIN, AccessAction.SHOW_PASSWORD_LOGIN -> AppView.login
                AccessAction.SHOW_PROFILE_GATE -> AppView.profilesGate
                AccessAction.SHOW_ERROR, AccessAction.SHOW_ERROR_DIALOG -> AppView.errorDialog
                AccessAction.SHOW_CONFIRM_TRIAL -> AppView.registration
                AccessAction.SHOW_HOME_MENU -> AppView.netflixGameMenu
                AccessAction.SHOW_PROFILE_GATE_MENU -> AppView.netflixGameMenu
                AccessAction.SHOW_FATAL_ERROR -> AppView.errorDialog
            }
        // Calling toString on a null chain gives the text "null", while statusName stays a real
        // null. With no result, the event gets statusCode "null" and statusName null.
        val statusCode = result?.status?.getStatusCode()?.getValue().toString()
        val statusName = result?.status?.getStatusCode()?.name
        val sessionId = activeGameSession?.getSessionId()
        // Both end events take the same arguments; only the event type depends on where the
        // request came from.
        if (fromNetflixUi) {
            clLogger.log(
                NetflixUiEnd(appView, null, false, 1L, statusCode, statusName, durationMs, requestId, sessionId, null),
            )
            return
        }
        clLogger.log(
            RequestPlayerAccessEnd(appView, null, false, 1L, statusCode, statusName, durationMs, requestId, sessionId, null),
        )
    }

    /**
     * Does the same thing as notifyPlayerAccessChanged, with the reason only written to the log.
     */
    private fun sendSdkReady(reason: String) {
        Log.verbose(
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(5795),
            "sendSdkReady send onPlayerAccessChanged - reason=$reason",
        )
        launch(Dispatchers.Main) {
            dispatchPlayerAccessEvent()
        }
    }

    /**
     * Called from the user-status listener added in ensureInitialized. It moves to Main so that
     * the event is built and dispatched on the main thread.
     */
    private fun notifyPlayerAccessChanged() {
        Log.verbose(
            _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(5795),
            _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(5884),
        )
        launch(Dispatchers.Main) {
            dispatchPlayerAccessEvent()
        }
    }

    /**
     * The event is stored before it is dispatched, so addEventHandler replays exactly what
     * existing handlers received.
     */
    private fun dispatchPlayerAccessEvent() {
        val event = buildPlayerAccessEvent()
        accessEvent = event
        appContext.getEventDispatcher().onPlayerAccessChanged(event)
    }

    /**
     * Turns the check's action into a UI flow. Error actions go to the error flow together with
     * their status. For granted access, and for menus whose pre-play setting is off, no screen is
     * shown; an event is dispatched only when the request came from the SDK's own UI.
     */
    private suspend fun showPlayerAccessUi(
        result: PlayerAccessCheck,
        fromNetflixUi: Boolean,
    ) {
        val prefix = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5885)
        val message = "$prefix${result.action}"
        val tag = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(5795)
        Log.info(tag, message)
        when (result.action) {
            AccessAction.SHOW_LOGIN, AccessAction.SHOW_PASSWORD_LOGIN -> {
                // the login flow is not restarted while a login screen is still visible
                if (!(loginActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) &&
                        NetflixActivityStateManager.netflixActivityVisibilityCount > 0)
                ) {
                    // This runs unless both things are true: the last stopped activity is a login
                    // screen and at least one SDK activity is visible. For example, with
                    // LoginWebViewActivity stopped and a visibility count of 0, the login flow
                    // starts again.
                    appContext.getUiController().completeLoginPasswordUIFlow()
                }
            }
            AccessAction.SHOW_PROFILE_GATE -> {
                // A check that gives no reason still opens the gate, using the unknown reason.
                val reason = result.profileGateReason ?: ProfileGateReason.unknown
                Log.info(tag, "${_u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(5888)}$reason")
                appContext.getUiController().completeShowProfileGateFlow(reason)
            }
            AccessAction.SHOW_CONFIRM_TRIAL -> {
                appContext.getUiController().completeConfirmTrialUIFlow()
            }
            AccessAction.ACCESS_GRANTED -> {
                val actionName = result.action.name
                Log.info(
                    tag,
                    "${_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(5886)}$actionName" +
                        u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(5887),
                )
                // Requests from elsewhere get the result only from the return value, so only
                // requests from the SDK's own UI push an event to handlers.
                if (fromNetflixUi) {
                    withContext(Dispatchers.Main) {
                        dispatchPlayerAccessEvent()
                    }
                }
            }
            AccessAction.SHOW_HOME_MENU -> {
                // With the pre-play home menu turned off, this action is treated like
                // ACCESS_GRANTED.
                if (profileGate.isHomeMenuPrePlayEnabled()) {
                    appContext.getUiController()
                        .completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                } else if (fromNetflixUi) {
                    withContext(Dispatchers.Main) {
                        dispatchPlayerAccessEvent()
                    }
                }
            }
            AccessAction.SHOW_PROFILE_GATE_MENU -> {
                // Works like the home-menu branch, but checks the profile-gate pre-play setting
                // and uses the profile-gate menu type.
                if (profileGate.isProfileGateMenuPrePlayEnabled()) {
                    appContext.getUiController()
                        .completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                } else if (fromNetflixUi) {
                    withContext(Dispatchers.Main) {
                        dispatchPlayerAccessEvent()
                    }
                }
            }
            else -> {
                // This branch handles SHOW_ERROR, SHOW_ERROR_DIALOG and SHOW_FATAL_ERROR, which
                // are the only actions the branches above leave over.
                Log.info(tag, "$prefix${result.action} status=${result.status}")
                appContext.getUiController().completeCheckPlayerAccessErrorFlow(result.status)
            }
        }
    }

    /**
     * Reads the user from userAgent rather than from the check, so a granted check still returns
     * error -3 when there is no profile or the user is not LOGGED_IN.
     */
    private fun playerAccessResult(): NetflixResult<PlayerAccessInfo> {
        val info = getPlayerAccessInfo(userAgent)
        if (info != null) {
            return NetflixResult.Companion.withData(info)
        }
        return NetflixResult.Companion.withError(-3)
    }

    /**
     * Takes resultMutex, so it waits for any running check and cannot be overwritten partway
     * through one.
     */
    private suspend fun setLastCheckAccessResult(
        result: PlayerAccessCheck,
        reason: String,
    ) {
        resultMutex.withLock {
            Log.debug("nf_AccessServiceImpl", "setLastCheckAccessResult[$reason]: ${result.action}")
            lastCheckAccessResult = result
        }
    }

    private suspend fun refreshConfig() {
        Log.debug("nf_AccessServiceImpl", _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5890))
        // Uses the global platform provider, not the platform given to the constructor.
        val configAgent =
            NetflixPlatformProvider.netflixPlatformProperty?.getServices()?.get(ConfigAgent::class.java)
        // Without a platform or a ConfigAgent nothing is refreshed, and scheduleForegroundCheck
        // goes on to read the stored result.
        configAgent?.fetch(ConfigRequest.Refresh)
    }

    /**
     * The previous value of the new event is the current value of the last one. Each event
     * therefore pairs new info with the info it replaces.
     */
    private fun buildPlayerAccessEvent(): PlayerAccessEvent {
        val info = getPlayerAccessInfo(userAgent)
        val current = accessEvent.getCurrent()
        return PlayerAccessEvent(info, current)
    }

    /**
     * Init runs outside the lock. Then, while holding resultMutex for the whole time, it either
     * stores SHOW_ERROR with the failed init status or builds and runs a new check with a new
     * requestId. A successful status means ensureInitialized has stored activeGameSession, because
     * that method throws if it cannot. Concurrent checks therefore run one after another.
     */
    private suspend fun checkPlayerAccess(reason: String): PlayerAccessCheck {
        val tag = u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5795)
        val status = ensureInitialized()
        resultMutex.withLock {
            if (!status.isSuccess()) {
                lastCheckAccessResult =
                    PlayerAccessCheck(
                        AccessAction.SHOW_ERROR,
                        status = status,
                    )
            } else {
                val requestId = UUID.randomUUID().toString()
                Log.info(tag, "checkPlayerAccessInternal [$reason] start")
                val accessCheck =
                    sdkMetrics.create(
                        appContext,
                        platform,
                        userAgent,
                        clLogger,
                        profileGate,
                        activeGameSession!!,
                        requestId,
                        gameSession,
                    )
                lastCheckAccessResult = accessCheck.execute()
            }
            Log.debug(tag, "lastCheckAccessResult[checkPlayerAccessInternal] ${lastCheckAccessResult.action}")
            return PlayerAccessCheck.copyOf(lastCheckAccessResult)
        }
    }

    /**
     * Uses a double check. A failed platform status returns at once and leaves sdkInitPending
     * true, so the next call tries again. Once init is done, calls skip initMutex. Inside the lock
     * the flag is tested again, so only one coroutine does the setup.
     */
    private suspend fun ensureInitialized(): Status {
        val status = platform.awaitInitialization()
        if (!status.isSuccess() || !sdkInitPending) {
            return status
        }
        initMutex.withLock {
            if (sdkInitPending) {
                Log.info("nf_AccessServiceImpl", "Initializing SDK state")
                val session =
                    platform.getServices().get(GameSession::class.java)
                        ?: throw IllegalStateException("GameSession wasn't initialized.")
                activeGameSession = session
                // Seeds accessEvent without dispatching it, so the first handler added afterwards
                // receives it through the replay in addEventHandler.
                accessEvent = PlayerAccessEvent(getPlayerAccessInfo(userAgent), accessEvent.getCurrent())
                CrashReporter.getInstance().setPlayerId(userAgent.getCurrentPlayerId())
                // Added only once per instance, because it runs only while sdkInitPending is true.
                userAgent.addListener(
                    object : UserStatusListener {
                        override fun onUserStatusChanged() {
                            notifyPlayerAccessChanged()
                        }
                    },
                )
                // Cleared last, so the fast path never skips a setup that has only partly run.
                sdkInitPending = false
            }
        }
        return status
    }

    /**
     * The start event is logged before waiting on requestMutex, so the duration includes time
     * spent in the queue. Only a timeout is caught. Any other exception from the check leaves the
     * request with a start event and no end event. The returned data comes from userAgent, not
     * from the check.
     */
    override suspend fun requestPlayerAccess(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo> =
        withContext(Dispatchers.IO) {
            val prefix = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5800)
            val tag = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5795)
            Log.debug(tag, u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(5805))
            val requestId = UUID.randomUUID().toString()
            val startedAt = SystemTimeProvider.now()
            logRequestStart(fromNetflixUi, requestId)
            requestMutex.withLock {
                // Kept as the fallback if the new check below times out.
                var accessResult = waitForAccessLock()
                try {
                    // The limit is 100000 ms, which is 100 seconds. withTimeout cancels the
                    // running check, and withLock releases resultMutex when it is cancelled.
                    withTimeout(100000L) {
                        accessResult = refreshPlayerAccess()
                    }
                } catch (e: TimeoutCancellationException) {
                    Log.warn(
                        tag,
                        "RequestPlayerAccess: Timed out waiting for check access result after 100000 ms ",
                    )
                }

                // When no activity is returned, intent processing is skipped, but the UI flow
                // still runs.
                val activity = activityWatcher.awaitForegroundActivity()
                Log.verbose(tag, "$prefix${activity?.componentName}")
                if (activity != null) {
                    IntentProcessor.process(activity.intent)
                }
                showPlayerAccessUi(accessResult, fromNetflixUi)

                // Measured from before the mutex wait, so queued requests report longer durations.
                val durationMs = SystemTimeProvider.now() - startedAt
                logRequestEnd(accessResult, durationMs, requestId, fromNetflixUi)
                val finalResult = playerAccessResult()
                Log.debug(tag, "RequestPlayerAccess end with data: ${finalResult.data}, error: ${finalResult.error}")
                finalResult
            }
        }

    /**
     * Replays the latest event to the new handler only when at least one of its values is set.
     * This lets late handlers catch up without getting an empty event.
     */
    override fun addEventHandler(handler: EventHandler) {
        appContext.getEventDispatcher().addHandler(handler)
        if (accessEvent.getCurrent() != null || accessEvent.getPrevious() != null) {
            handler.onPlayerAccessChanged(accessEvent)
        }
    }

    /**
     * Only replaces the stored result after any running check ends; it does not start a new check.
     */
    override suspend fun resetLastCheckAccessResult() {
        setLastCheckAccessResult(
            PlayerAccessCheck.initial(),
            _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(5893),
        )
    }

    /**
     * Needs init so that the session id can be attached. A failed init returns -2 with the status
     * code as its message.
     */
    override suspend fun requestUserToken(): NetflixResult<String> {
        val status = ensureInitialized()
        if (!status.isSuccess()) {
            return NetflixResult.Companion.withError(-2, status.getStatusCode().toString())
        }
        val fetcher = UserTokenFetcher(clLogger, activeGameSession?.getSessionId(), SystemTimeProvider)
        return fetcher.fetch(userAgent)
    }

    /**
     * Runs the guards in this order: platform -2, profile -3, guest data -5101, user type -5102,
     * player id -5102. Because guest data is checked before user type, a non-guest user with no
     * guest data gets -5101. This method does not run ensureInitialized.
     */
    override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
        if (!platform.isInitialized()) {
            return NetflixResult.Companion.withError(-2, u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(5894))
        }
        if (!userAgent.isProfileReadyToUse()) {
            return NetflixResult.Companion.withError(
                -3,
                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5895),
            )
        }
        val guestData =
            userAgent.getGuestAccountData()
                ?: return NetflixResult.Companion.withError(
                    -5101,
                    _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(5896),
                )
        if (userAgent.getUserType() != UserType.GUEST) {
            return NetflixResult.Companion.withError(-5102, u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5899))
        }

        val playerId =
            userAgent.getCurrentPlayerId()
                ?: return NetflixResult.Companion.withError(-5102, _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5897))

        return NetflixResult.Companion.withData(
            PlayerTransferInfo(
                playerId = playerId,
                encryptedProfileToken = guestData.getEncryptedProfileToken(),
                encryptedProfileTokenIv = guestData.getEncryptedProfileTokenIv(),
            ),
        )
    }

    /**
     * Runs a full check, waiting for init and for any check already holding resultMutex.
     */
    override suspend fun refreshPlayerAccess(): PlayerAccessCheck =
        checkPlayerAccess(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(5900))

    /**
     * Hands the request to the UI controller without checking init or access.
     */
    override fun showNetflixAccessButton(
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        Log.verbose(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(5795),
            "showNetflixAccessButton activity=$activity",
        )
        return appContext.getUiController().showNetflixMenuButton(
            userAgent = userAgent,
            activity = activity,
            location = location,
        )
    }

    override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
        Log.verbose(u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(5795), "hideNetflixAccessButton activity=$activity")
        return appContext.getUiController().hideNetflixMenuButton(activity)
    }

    /**
     * Does nothing when the user type or its membership status is null.
     */
    override fun showUpgradeMembership() {
        val user = userAgent.getUserType()?.getMembershipStatus()
        if (user != null) {
            appContext.getUiController().showUpgradeMembership(user)
        }
    }

    override fun removeEventHandler(handler: EventHandler) {
        appContext.getEventDispatcher().removeHandler(handler)
    }

    companion object {
        // Screens after which a pending access UI is shown again when the app returns to the foreground.
        private val statefulActivities =
            listOf(
                NetflixActivityName.SdkAuthActivity,
                NetflixActivityName.SdkErrorActivity,
                NetflixActivityName.ProfilesGateActivity,
                NetflixActivityName.LoginWebViewActivity,
                NetflixActivityName.WelcomeGuestActivity,
                NetflixActivityName.AccountTransferActivity,
                NetflixActivityName.MenuActivity,
            )

        /**
         * Login screens; showPlayerAccessUi does not restart the login flow while one of them is
         * still visible.
         */
        private val loginActivities =
            listOf(
                NetflixActivityName.LoginWebViewActivity,
                NetflixActivityName.WelcomeGuestActivity,
            )

        /**
         * Returns null unless a profile exists and the user is LOGGED_IN. When the user type or
         * its membership status is missing, the membership defaults to GUEST.
         */
        private fun getPlayerAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
            val userProfile = userAgent.getCurrentProfile()
            val userState = userAgent.getUserState()
            val tag = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(5795)
            Log.debug(tag, "Current user profile: $userProfile userState=$userState")
            if (userProfile == null || userAgent.getUserState() != UserAgent.UserState.LOGGED_IN) {
                return null
            }

            val membershipStatus = userAgent.getUserType()?.getMembershipStatus() ?: MembershipStatus.GUEST

            return PlayerAccessInfo(
                ucid = userProfile.getUcid(),
                membershipStatus = membershipStatus,
            ).also { Log.debug(tag, "Returned Netflix user profile: %s", it) }
        }
    }
}
