/*
 * Tracks whether the current user may play, and turns that into Netflix UI flows, analytics events
 * and callbacks to registered event handlers. Access checks go through checkPlayerAccessInternal,
 * which first waits for platform initialization in ensureInitialized, then builds a checker from
 * sdkMetrics and stores its result in latestResult under resultLock. requestPlayerAccess reads the
 * stored result, runs a fresh check only when that result is NOT_READY, and passes the state to
 * handleCheckAccessResult, which starts a UI flow or notifies handlers. A background check runs at
 * construction, and only after it finishes does a foreground listener start repeating the check
 * whenever the app returns to the foreground. User login, logout and profile callbacks rebuild
 * accessEvent, the current/previous pair delivered to handlers.
 */
package com.netflix.games.player.access

import android.app.Activity
import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.games.internal.TimeProvider
import com.netflix.games.internal.WaitForActivityHelper
import com.netflix.games.network.NetworkStatus
import com.netflix.games.player.access.AccessState as isValid
import com.netflix.games.performance.crashreporting.CrashReporterHolder
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigRequest
import com.netflix.mediaclient.util.BuildUtils
import com.netflix.nfgsdk.internal.AccessCheckFactory
import com.netflix.nfgsdk.internal.DeepLinkLogger
import com.netflix.nfgsdk.internal.PlayerAccessManager
import com.netflix.nfgsdk.internal.session.SessionAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Implementation of [AccessManager], providing details about user's access to Netflix player.
 */
internal class AccessServiceImpl(
    private val platform: NetflixPlatform,
    private val appContext: GameAppContext,
    private val userAgent: UserAgent,
    private val settings: ProfileGateConfig,
    private val clLogger: ClLogger,
    private val sessionMetrics: NetworkStatus,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val sdkMetrics: AccessCheckFactory = AccessCheckFactory(),
) : AccessManager, CoroutineScope {
    /** Collected data about access info. */
    private var accessEvent = PlayerAccessEvent(null, null)
    /**
     * The platform's activity tracker serves two roles: registerForegroundListener attaches to it,
     * and metricsCollector uses it to wait for a visible activity.
     */
    private val foregroundNotifier = platform.getServices().getActivityTracker()
    /**
     * Used only in requestPlayerAccess, to get the activity whose intent is logged as a deep link.
     */
    private val metricsCollector = WaitForActivityHelper(foregroundNotifier)
    /**
     * Stays true until ensureInitialized finishes its one-time setup. The user listener also reads
     * it to skip callbacks that arrive before that setup is complete.
     */
    private var needsInit = true
    /**
     * Lets only one coroutine run the one-time setup in ensureInitialized, even when several
     * checks start at the same moment.
     */
    private val initLock = Mutex()
    /**
     * Null until ensureInitialized resolves it. Callers that run before that point pass a null
     * game play session id to their log events.
     */
    private var gameSession: SessionAgent? = null

    /**
     * Guards every read and write of latestResult. A full access check also runs while this lock
     * is held, so concurrent checks run one after another.
     */
    private val resultLock = Mutex()
    /**
     * Serializes requestPlayerAccess calls, so two requests never interleave their waits, UI flows
     * or end events.
     */
    private val requestLock = Mutex()
    /**
     * Holds the newest check result. clear() resets it to the default, so a later request may have
     * to trigger a fresh check.
     */
    private var latestResult = CheckAccessResult.defaultResult() // Don't return null

    /**
     * The constructor starts work immediately: the first access check runs on coroutineContext,
     * which is Dispatchers.IO unless a caller supplies another context.
     */
    init {
        Log.d(TAG, "init")
        // accessEvent is still (null, null) at this point, so registerEventHandler adds the debug
        // handler without sending it an immediate callback.
        if (BuildUtils.isDebugBuild()) {
            val context: Context = appContext.getContext()
            registerEventHandler(com.netflix.games.player.access.b.diff(context))
        }
        // The foreground listener is registered only after the first check completes, so a
        // foreground recheck cannot overlap the initial one.
        launch {
            checkPlayerAccessInternal("init")
            registerForegroundListener()
        }
    }

    /**
     * Used by clear(). The write happens under resultLock, so it never interleaves with a running
     * check.
     */
    private suspend fun setLatestResult(result: CheckAccessResult, reason: String) {
        resultLock.withLock {
            Log.d("nf_AccessServiceImpl", "setLastCheckAccessResult[$reason]: ${result.state}")
            latestResult = result
        }
    }

    /**
     * Returns a copy taken under the lock, so the caller's snapshot does not change if a later
     * check replaces latestResult.
     */
    private suspend fun currentResult() = resultLock.withLock { latestResult.copy() }

    /**
     * After a reset, requestPlayerAccess sees the default result. It runs a fresh check only if
     * that default's state is NOT_READY.
     */
    override suspend fun clear() {
        setLatestResult(CheckAccessResult.defaultResult(), "reset")
    }

    /**
     * This is the public entry point for a check. It shares the stored result with init,
     * foreground rechecks and requestPlayerAccess.
     */
    override suspend fun load() = checkPlayerAccessInternal("service_api_call")

    /**
     * Initialization runs before resultLock is taken, so waiting for the platform does not block
     * readers of the current result. The new result is stored and returned as a copy.
     */
    private suspend fun checkPlayerAccessInternal(reason: String): CheckAccessResult {
        val status = ensureInitialized()
        return resultLock.withLock {
            latestResult =
                if (!status.isSuccess()) {
                    CheckAccessResult.defaultResult().copy(
                        isValid.SHOW_ERROR,
                        status,
                    )
                } else {
                    // Each check gets its own request id, which is passed to the checker that
                    // sdkMetrics creates.
                    val requestId = UUID.randomUUID().toString()
                    Log.i("nf_AccessServiceImpl", "checkPlayerAccessInternal [$reason] start")
                    // Safe to assert here: this branch needs status.isSuccess() to be true, and
                    // ensureInitialized with that status either sets gameSession or throws.
                    gameSession!!
                        .run {
                            // The session object is passed as the receiver (this) inside run. The
                            // checker is built fresh on every call, and its checkAccess result
                            // replaces latestResult.
                            sdkMetrics.create(
                                appContext,
                                platform,
                                userAgent,
                                clLogger,
                                settings,
                                this,
                                requestId,
                                sessionMetrics,
                            )
                        }
                        .checkAccess()
                }
            Log.d("nf_AccessServiceImpl", "lastCheckAccessResult[checkPlayerAccessInternal] ${latestResult.state}")
            latestResult.copy()
        }
    }

    /**
     * Errors are reported as a result rather than thrown. A failed platform status gives code -2,
     * with the platform status code as the message.
     */
    override suspend fun fetchPlayerAuthorizationCode(): NetflixResult<String> {
        // First make sure SDK is initialized and ready to report an error when not
        val status = ensureInitialized()
        return if (!status.isSuccess()) {
            NetflixResult.Companion.withError(
                -2,
                "${status.getStatusCode()}",
            )
        } else {
            // A new AuthCodeRequest is built for each call and carries the game play session id.
            // The session is set by this point because ensureInitialized succeeded.
            AuthCodeRequest(
                clLogger,
                gameSession?.getGamePlaySessionId(),
                TimeProvider,
            )
                .fetchAuthCode(userAgent)
        }
    }

    /**
     * Does nothing when the user type is null or cannot be converted to a membership status;
     * otherwise the SDK UI shows the upgrade screen for that status.
     */
    override fun presentUpgradeMembership() {
        userAgent
            .getUserType()
            ?.toMembershipStatus()
            ?.let { status ->
                appContext
                    .getSdkUiApi()
                    .showUpgradeMembership(status)
            }
    }

    /**
     * Delegates to the SDK UI layer and passes the user agent along, so the button can reflect the
     * current user.
     */
    override fun showNetflixAccessButton(
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        Log.v(TAG, "showNetflixAccessButton activity=$activity")
        return appContext
            .getSdkUiApi()
            .showNetflixMenuButton(
                userAgent = userAgent,
                activity = activity,
                location = location,
            )
    }

    override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
        Log.v(TAG, "hideNetflixAccessButton activity=$activity")
        return appContext
            .getSdkUiApi()
            .hideNetflixMenuButton(activity = activity)
    }

    /**
     * A newly added handler gets the last known event straight away, but only once either side of
     * accessEvent has been filled in by initialization or a user callback.
     */
    override fun registerEventHandler(handler: EventHandler) {
        appContext
            .getPlayerAccessManager()
            .addEventHandler(handler)
        if (accessEvent.current != null || accessEvent.previous != null) {
            handler.onPlayerAccessChanged(accessEvent)
        }
    }

    /**
     * Only removes the handler from the player access manager; it does not touch accessEvent.
     */
    override fun unregisterEventHandler(handler: EventHandler) {
        appContext
            .getPlayerAccessManager()
            .removeEventHandler(handler)
    }

    /**
     * The checks run in a fixed order, and each failure returns a distinct code: -2 when the
     * platform is not initialized, -3 when the profile is not ready, -5101 when guest data is
     * missing, and -5102 when the user is not a member or has no player id.
     */
    override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
        if (!platform.isInitialized()) {
            return NetflixResult.Companion.withError(
                -2,
                "Platform is not initialized",
            )
        }
        if (!userAgent.isProfileReadyToUse()) {
            return NetflixResult.Companion.withError(
                -3,
                "User agent player is not ready",
            )
        }
        val guestAccountData =
            userAgent.getGuestAccountData()
                ?: return NetflixResult.Companion.withError(
                    -5101,
                    "User agent guest info missing",
                )

        // Transfer info is returned only for members. Any other user type, including a null type,
        // gets the guest-mode error.
        return if (userAgent.getUserType() == UserType.MEMBER) {
            val currentPlayerId =
                userAgent.getCurrentPlayerId()
                    ?: return NetflixResult.Companion.withError(
                        -5102,
                        "User agent player id is not ready",
                    )
            // Combines the member's current player id with the guest account's player id and
            // whether the user chose to keep guest progress.
            return NetflixResult.Companion.withData(
                PlayerTransferInfo(
                    currentPlayerId,
                    guestAccountData.playerId,
                    guestAccountData.userChoseGuestProgress,
                ),
            )
        } else {
            NetflixResult.Companion.withError(
                -5102,
                "User agent is still in guest mode",
            )
        }
    }

    /**
     * Requests access to Netflix player.
     *
     * Depending on the current state of the user the client will see that Netflix UI
     * will be launched if required.
     *
     * @param fromNetflixUi indicates if this request is made from Netflix UI rather than
     *   from the game itself.
     *
     * @return the player access info if user can play on Netflix or an error otherwise.
     */
    override suspend fun requestPlayerAccess(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo> =
        withContext(Dispatchers.IO) {
            // The start time is taken before requestLock is acquired, so the logged duration
            // includes any time spent waiting behind another request.
            Log.d(TAG, "RequestPlayerAccess start")
            val requestId = UUID.randomUUID().toString()
            val startTime = TimeProvider.currentTimeMillis()
            // The start event is logged before the lock, using either NetflixUi or
            // RequestPlayerAccess depending on fromNetflixUi.
            logAccessStart(fromNetflixUi, requestId)

            // The result is held in an ObjectRef so waitForCheckResult can replace it inside the
            // timeout block, and the replacement is still visible after a timeout.
            requestLock.withLock {
                // Check the access status first.
                val checkResult: Ref.ObjectRef<CheckAccessResult> = Ref.ObjectRef()
                // The stored result is taken first. A fresh check runs only when this snapshot is
                // NOT_READY.
                checkResult.element = currentResult()

                try {
                    // The wait is capped at CHECK_ACCESS_MAX_WAIT, which is 100000 ms (100
                    // seconds).
                    withTimeout(
                        CHECK_ACCESS_MAX_WAIT,
                    ) {
                        waitForCheckResult(checkResult)
                    }
                } catch (e: TimeoutCancellationException) {
                    // On timeout, checkResult keeps the NOT_READY snapshot, so
                    // handleCheckAccessResult below starts the error flow for that state.
                    Log.w(
                        TAG,
                        "RequestPlayerAccess: Timed out waiting for check access result after $CHECK_ACCESS_MAX_WAIT ms ",
                    )
                }

                // Suspends until the helper provides an activity. A null result skips the
                // deep-link logging but still lets the request continue.
                val activity = metricsCollector.waitForActivity() as Activity?
                Log.v(TAG, "requestPlayerAccess activity ${activity?.componentName}")
                activity?.let {
                    DeepLinkLogger
                        .logDeepLink(it.intent)
                }

                // fromNetflixUi is passed as withPlayerAccess, so handlers are notified directly
                // only for requests that come from the Netflix UI.
                handleCheckAccessResult(checkResult.element, fromNetflixUi)

                // For example, a start time of 1000 and an end time of 4500 give a logged duration
                // of 3500 ms.
                val duration = TimeProvider.currentTimeMillis() - startTime
                logAccessEnd(checkResult.element, duration, requestId, fromNetflixUi)
                // The returned value is rebuilt from the user agent at this moment, not from
                // checkResult. A UI flow started above does not change it unless the user state
                // has already changed.
                currentPlayerAccessResult()
                    .also {
                        Log.d(TAG, "RequestPlayerAccess end with data: ${it.data}, error: ${it.error}")
                    }
            }
        }

    /** Runs a fresh access check when the known result is not ready yet. */
    private suspend fun waitForCheckResult(checkResult: Ref.ObjectRef<CheckAccessResult>) {
        // Any state other than NOT_READY is reused as is, so ready requests make no extra check.
        if (checkResult.element.state == isValid.NOT_READY) {
            checkResult.element = checkPlayerAccessInternal("requestPlayerAccess")
        }
    }

    /**
     * Returns the platform status. One-time setup runs only after the first successful
     * initialization and never after a failure.
     */
    private suspend fun ensureInitialized(): Status {
        val status = platform.awaitInitialization()
        // needsInit is checked once without the lock so later calls skip locking, and again inside
        // the lock so only the first coroutine to get the lock does the setup.
        if (status.isSuccess() && needsInit) {
            initLock.withLock {
                if (needsInit) {
                    Log.i("nf_AccessServiceImpl", "Initializing SDK state")
                    // Throws IllegalStateException if the platform has no SessionAgent. needsInit
                    // then stays true, so the next call retries the setup.
                    gameSession =
                        platform.getServices().getAgent(SessionAgent::class.java)
                            ?: throw IllegalStateException("GameSession wasn't initialized.")

                    // Shifts the event: the old current becomes previous. On first setup this
                    // gives (info, null), or (null, null) when no user is signed in.
                    val info = playerAccessInfo(userAgent)
                    accessEvent = PlayerAccessEvent(info, accessEvent.current)
                    CrashReporterHolder.get().updatePlayerId(userAgent.getCurrentPlayerId())
                    // The listener is added before needsInit becomes false. Login or logout
                    // callbacks that arrive in that window are ignored by onUserStateChanged.
                    userAgent.addListener(
                        object : UserStatusListenerAdapter() {
                            override fun onLogin() = onUserStateChanged(userAgent.getUserState())

                            override fun onLogout(reason: UserAgent.LogoutReason?) = onUserStateChanged(userAgent.getUserState())

                            override fun onCurrentProfileReadyToUse() = onCurrentProfileChanged(userAgent.getCurrentProfile())

                            fun onUserStateChanged(state: UserAgent.UserState?) {
                                // The initial state is already reflected in accessEvent
                                if (!needsInit) {
                                    CrashReporterHolder
                                        .get()
                                        .updatePlayerId(userAgent.getCurrentPlayerId())
                                    // On each login or logout after setup, the crash reporter's
                                    // player id is refreshed, handlers get a new access event, and
                                    // members also get a transfer event.
                                    sendSdkReady("onUserStateChanged")
                                    if (userAgent.getUserType() == UserType.MEMBER) {
                                        sendTransferEvent()
                                    }
                                }
                            }

                            // Profile readiness sends a new access event even before setup ends,
                            // because unlike onUserStateChanged it does not check needsInit.
                            fun onCurrentProfileChanged(profile: UserProfile?) {
                                sendSdkReady("onCurrentProfileChanged")
                            }
                        },
                    )
                    needsInit = false
                }
            }
        }
        return status
    }

    /**
     * Reaches the config agent through the global platform provider. If the platform or agent is
     * unavailable, no refresh is requested.
     */
    private suspend fun refreshPlatformConfigOnForeground() {
        Log.d(TAG, "refreshPlatformConfigOnForeground")
        val config =
            NetflixPlatformProvider.getNetflixPlatformProperty()
                ?.getServices()
                ?.getAgent(ConfigAgent::class.java)
        config?.fetch(ConfigRequest.Refresh)
    }

    /**
     * Decides whether a foreground recheck should reopen Netflix UI. For most states this happens
     * only when the last stopped Netflix activity is one of foregroundActivities.
     */
    private fun shouldShowNetflixUIOnAppForeground(checkAccessResult: CheckAccessResult): Boolean {
        val lastActivity = NetflixActivityStateManager.lastStoppedNetflixActivity
        Log.d(TAG, "shouldShowNetflixUIOnAppForeground: ${checkAccessResult.state}, lastActivity: $lastActivity")
        return when (checkAccessResult.state) {
            isValid.SHOW_LOGIN_SCREEN,
            isValid.SHOW_PROFILE_GATE,
            -> foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)

            // Errors are shown on foreground even when no Netflix activity was stopped last,
            // provided the status is NETWORK_ERROR or NO_CONNECTIVITY.
            isValid.SHOW_ERROR ->
                foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) ||
                    checkAccessResult.status == CommonStatus.NETWORK_ERROR ||
                    checkAccessResult.status == CommonStatus.NO_CONNECTIVITY

            isValid.SHOW_REGISTRATION_SCREEN ->
                foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)

            else -> false
        }
    }

    /**
     * Maps each access state to one SDK UI flow, or to a handler notification when access is
     * granted and withPlayerAccess is true.
     */
    private suspend fun handleCheckAccessResult(
        checkAccessResult: CheckAccessResult,
        withPlayerAccess: Boolean,
    ) {
        Log.i("nf_AccessServiceImpl", "handleCheckAccessResult ${checkAccessResult.state}")
        when (val result = checkAccessResult.state) {
            isValid.PLAYER_ACCESS_OK -> {
                Log.i("nf_AccessServiceImpl", "handleCheckAccessResult state ${result.name} nothing to show, return player access.")
                if (withPlayerAccess) {
                    // Handlers are notified on the main thread.
                    withContext(Dispatchers.Main) {
                        notifyPlayerAccess()
                    }
                }
            }

            isValid.SHOW_ERROR -> {
                val status = checkAccessResult.status
                Log.i("nf_AccessServiceImpl", "handleCheckAccessResult $result status=$status")
                appContext.getSdkUiApi().completeCheckPlayerAccessErrorFlow(checkAccessResult.status)
            }

            isValid.SHOW_REGISTRATION_SCREEN -> {
                appContext.getSdkUiApi().completeConfirmTrialUIFlow()
            }

            // The login flow is skipped while a login activity was the last stopped Netflix
            // activity and at least one Netflix activity is still visible, so a second login
            // screen is not opened on top of it.
            isValid.SHOW_LOGIN_SCREEN,
            isValid.PLAYER_ACCESS_LOST,
            -> {
                // Nothing to show while a login activity is still visible.
                if (loginActivities.contains(
                        NetflixActivityStateManager.lastStoppedNetflixActivity,
                    ) &&
                    NetflixActivityStateManager.netflixActivityVisibilityCount > 0
                ) {
                    return
                }
                appContext.getSdkUiApi().completeLoginPasswordUIFlow()
            }

            isValid.SHOW_PROFILE_GATE -> {
                // A result without a profile gate reason still opens the gate, using
                // ProfileGateReason.unknown.
                val reason = checkAccessResult.profileGateReason ?: ProfileGateReason.unknown
                Log.i(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                appContext.getSdkUiApi().completeShowProfileGateFlow(reason)
            }

            // When home-menu pre-play is disabled, this state is treated like PLAYER_ACCESS_OK.
            isValid.SHOW_DISCOVERY_HOME -> {
                if (settings.isHomeMenuPrePlayEnabled()) {
                    appContext.getSdkUiApi().completeShowHomeMenuFlow(
                        null,
                        (MenuSettingType.DISCOVERY_HOME_PRE_PLAY),
                    )
                } else {
                    if (withPlayerAccess) {
                        withContext(Dispatchers.Main) {
                            notifyPlayerAccess()
                        }
                    }
                }
            }

            // When profile-gate pre-play is disabled, this state is treated like PLAYER_ACCESS_OK.
            isValid.SHOW_DISCOVERY_PROFILE_GATE -> {
                if (settings.isProfileGateMenuPrePlayEnabled()) {
                    appContext.getSdkUiApi().completeShowHomeMenuFlow(
                        null,
                        (MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY),
                    )
                } else {
                    if (withPlayerAccess) {
                        withContext(Dispatchers.Main) {
                            notifyPlayerAccess()
                        }
                    }
                }
            }

            // These states reuse the error flow with the result's status, including the NOT_READY
            // state left behind by a timed-out wait.
            isValid.TRY_OFFLINE_ON_NETWORK_ERROR,
            isValid.NOT_READY,
            -> {
                val status = checkAccessResult.status
                Log.i("nf_AccessServiceImpl", "handleCheckAccessResult $result status=$status")
                appContext.getSdkUiApi().completeCheckPlayerAccessErrorFlow(checkAccessResult.status)
            }
        }
    }

    /** Delivers the current access event to the registered handlers. */
    private fun notifyPlayerAccess() {
        (appContext.getPlayerAccessManager() as PlayerAccessManager).onPlayerAccessEvent(accessEvent)
    }

    /** Re-checks player access in the background when the app comes to the foreground. */
    private fun checkAccessOnForeground() {
        // Runs on IO: the platform config refresh is requested first, then access is rechecked. A
        // UI flow starts only if shouldShowNetflixUIOnAppForeground allows it, and handlers are
        // never notified from here.
        launch(Dispatchers.IO) {
            refreshPlatformConfigOnForeground()
            val result = checkPlayerAccessInternal("foreground")
            if (shouldShowNetflixUIOnAppForeground(result)) {
                handleCheckAccessResult(result, false)
            }
        }
    }

    /**
     * Both event types carry the request id and game play session id, so each start event can be
     * paired with its end event.
     */
    private fun logAccessStart(
        fromNetflixUi: Boolean,
        requestId: String,
    ) = if (fromNetflixUi) {
        clLogger.logEvent(
            NetflixUi(
                requestId,
                gameSession?.getGamePlaySessionId(),
                null,
            ),
        )
    } else {
        clLogger.logEvent(
            RequestPlayerAccess(
                requestId,
                gameSession?.getGamePlaySessionId(),
                null,
            ),
        )
    }

    private fun logAccessEnd(
        result: CheckAccessResult?,
        duration: Long,
        requestId: String,
        fromNetflixUi: Boolean,
    ) {
        // Every state maps to a page view. A null result is logged like PLAYER_ACCESS_OK, as the
        // game UI.
        val appPageView =
            when (result?.state) {
                null,
                isValid.PLAYER_ACCESS_OK,
                -> AppView.netflixGameUi
                isValid.SHOW_LOGIN_SCREEN,
                isValid.PLAYER_ACCESS_LOST,
                -> AppView.login
                isValid.SHOW_PROFILE_GATE -> AppView.profilesGate
                isValid.SHOW_ERROR,
                isValid.TRY_OFFLINE_ON_NETWORK_ERROR,
                isValid.NOT_READY,
                -> AppView.errorDialog
                isValid.SHOW_REGISTRATION_SCREEN -> AppView.registration
                isValid.SHOW_DISCOVERY_HOME,
                isValid.SHOW_DISCOVERY_PROFILE_GATE,
                -> AppView.netflixGameMenu
            }

        // When the result has no status, the logged code string is "null", because toString is
        // called on the null value.
        if (fromNetflixUi) {
            clLogger.logEvent(
                NetflixUiEnd(
                    appPageView,
                    null,
                    false,
                    1L,
                    result?.status?.getStatusCode()?.getValue().toString(),
                    result?.status?.getStatusCode()?.name,
                    duration,
                    requestId,
                    gameSession?.getGamePlaySessionId(),
                    null,
                ),
            )
        } else {
            clLogger.logEvent(
                RequestPlayerAccessEnd(
                    appPageView,
                    null,
                    false,
                    1L,
                    result?.status?.getStatusCode()?.getValue().toString(),
                    result?.status?.getStatusCode()?.name,
                    duration,
                    requestId,
                    gameSession?.getGamePlaySessionId(),
                    null,
                ),
            )
        }
    }

    /**
     * A signed-in user with a profile gives PlayerAccessInfo; any other case gives error -3.
     */
    private fun currentPlayerAccessResult(): NetflixResult<PlayerAccessInfo> =
        playerAccessInfo(userAgent)?.let { NetflixResult.Companion.withData(it) }
            ?: NetflixResult.Companion.withError(-3)

    /**
     * The event is rebuilt and sent on the main thread, so it reflects the user agent's state when
     * the coroutine runs, not when this was called.
     */
    private fun sendSdkReady(reason: String) {
        Log.v(TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
        launch(Dispatchers.Main) {
            accessEvent = newAccessEvent()
            notifyPlayerAccess()
        }
    }

    /**
     * Reached only for members. playerTransferInfo returns null when data is missing, and then
     * nothing is sent.
     */
    private fun sendTransferEvent() {
        Log.v(TAG, "sendTransferEvent ")
        launch(Dispatchers.Main) {
            playerTransferInfo()?.let { (appContext.getPlayerAccessManager() as PlayerAccessManager).notifyPlayerTransfer(it) }
        }
    }

    /**
     * For example, if the current info is A and the user switches to profile B, the event becomes
     * (B, A). After logout it becomes (null, B).
     */
    private fun newAccessEvent() = PlayerAccessEvent(playerAccessInfo(userAgent), accessEvent.current)

    /**
     * Unlike getPlayerTransferInfo, this checks neither platform readiness nor user type. Missing
     * data is logged and dropped rather than reported as an error.
     */
    private fun playerTransferInfo(): PlayerTransferInfo? {
        val guestAccountData = userAgent.getGuestAccountData()
        if (guestAccountData == null) {
            Log.d(TAG, "dropped playedTransfer event, guestAccountData is null")
            return null
        }
        val currentPlayerId = userAgent.getCurrentPlayerId()
        if (currentPlayerId == null) {
            Log.d(TAG, "dropped playedTransfer event, playerId is null")
            return null
        }
        return PlayerTransferInfo(currentPlayerId, guestAccountData.playerId, guestAccountData.userChoseGuestProgress)
    }

    /**
     * Each foreground transition calls checkAccessOnForeground, which starts a new background
     * check.
     */
    private fun registerForegroundListener() {
        Log.d(TAG, "Registering foreground listener.")
        foregroundNotifier.addListener(
            object : AppVisibilityTracker.Listener { override fun onAppForeground() = checkAccessOnForeground() },
        )
    }

    companion object {
        /**
         * These are the Netflix activities after which a foreground recheck may reopen its UI
         * flow.
         */
        private val foregroundActivities =
            listOf(
                NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity,
                NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity,
                NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity,
                NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity,
                NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
                NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity,
                NetflixActivityStateManager.NetflixActivityName.MenuActivity,
            )

        /**
         * A subset of foregroundActivities. handleCheckAccessResult uses it to avoid stacking a
         * login flow on a visible login screen.
         */
        private val loginActivities =
            listOf(
                NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity,
                NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
            )

        /**
         * Returns null unless the user has a current profile and is SignedIn. A missing user type,
         * or one without a membership status, counts as GUEST.
         */
        private fun playerAccessInfo(agent: UserAgent): PlayerAccessInfo? {
            val currentProfile = agent.getCurrentProfile()
            val userState = agent.getUserState()
            Log.d("nf_AccessServiceImpl", "Current user profile: $currentProfile userState=$userState")
            return if (currentProfile != null && agent.getUserState() == UserAgent.UserState.SignedIn) {
                val membershipStatus = agent.getUserType()?.toMembershipStatus() ?: MembershipStatus.GUEST
                return PlayerAccessInfo(
                    currentProfile.getUcid(),
                    membershipStatus,
                ).also {
                    Log.d("nf_AccessServiceImpl", "Returned Netflix user profile: %s", it)
                }
            } else {
                null
            }
        }

        private const val TAG = "nf_AccessServiceImpl"
        private const val CHECK_ACCESS_MAX_WAIT = 100000L
    }
}
