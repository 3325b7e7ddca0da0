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
import com.netflix.mediaclient.service.user.hashCode
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.getMetrics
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
 * Implementation of [CompositeMetrics], providing details about user's access to Netflix player.
 */
internal class AccessServiceImpl(
    private val platform: NetflixPlatform,
    private val appContext: GameAppContext,
    private val userAgent: UserAgent,
    private val settings: hashCode,
    private val clLogger: ClLogger,
    private val sessionMetrics: com.netflix.games.e.CompositeMetrics,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val sdkMetrics: com.netflix.nfgsdk.internal.CompositeMetrics = com.netflix.nfgsdk.internal.getMetric(),
    private val accessInfoProvider: getMetrics =
        getMetrics(appContext, platform),
) : CompositeMetrics, CoroutineScope {
    /** Collected data about access info. */
    private var accessEvent = PlayerAccessEvent(null, null)
    private val foregroundNotifier = platform.set().CompositeMetrics()
    private val metricsCollector = com.netflix.games.internal.getMetrics(foregroundNotifier)
    private var needsInit = true
    private val initLock = Mutex()
    private var gameSession: com.netflix.nfgsdk.internal.i.equals? = null

    private val resultLock = Mutex()
    private val requestLock = Mutex()
    private var latestResult = putMetric.diff_4.getMetric() // Don't return null

    init {
        Log.putMetric(TAG, "init")
        if (com.netflix.mediaclient.util.putMetric.CompositeMetrics()) {
            val context: Context = appContext.set()
            CompositeMetrics(com.netflix.games.player.access.b.diff(context))
        }
        // The first check finishes before the foreground listener is registered, so foreground
        // re-checks never start before the initial one.
        launch {
            checkPlayerAccessInternal("init")
            registerForegroundListener()
        }
    }

    /**
     * All writes to latestResult go through resultLock, the same as the reads.
     */
    private suspend fun setLatestResult(result: putMetric, reason: String) {
        resultLock.withLock {
            Log.putMetric("nf_AccessServiceImpl", "setLastCheckAccessResult[$reason]: ${result.getMetric()}")
            latestResult = result
        }
    }

    /**
     * Reads go through resultLock, so they wait for any check or reset that is running.
     */
    private suspend fun currentResult() = resultLock.withLock { putMetric.set(latestResult) }

    override suspend fun diff() {
        setLatestResult(putMetric.diff_4.getMetric(), "reset")
    }

    override suspend fun putMetric() = checkPlayerAccessInternal("service_api_call")

    private suspend fun checkPlayerAccessInternal(reason: String): putMetric {
        val status = ensureInitialized()
        // resultLock is held for the whole check, so concurrent checks run one after another and
        // currentResult() waits for a running check to finish. ensureInitialized runs before the
        // lock is taken.
        return resultLock.withLock {
            latestResult =
                if (!status.diff()) {
                    com.netflix.games.player.access.putMetric(
                        isValid.SHOW_ERROR,
                        status,
                    )
                } else {
                    val requestId = UUID.randomUUID().toString()
                    Log.set("nf_AccessServiceImpl", "checkPlayerAccessInternal [$reason] start")
                    // Safe to assert here: this branch needs status.diff() to be true, and
                    // ensureInitialized with that status either sets gameSession or throws.
                    gameSession!!
                        .run {
                            sdkMetrics.putMetric(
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
                        .diff()
                }
            Log.putMetric("nf_AccessServiceImpl", "lastCheckAccessResult[checkPlayerAccessInternal] ${latestResult.getMetric()}")
            putMetric.set(latestResult)
        }
    }

    override suspend fun getMetric(): NetflixResult<String> {
        // First make sure SDK is initialized and ready to report an error when not
        val status = ensureInitialized()
        // If init fails, the error is -2 and carries the platform status text.
        return if (!status.diff()) {
            NetflixResult.Companion.withError(
                -2,
                "${status.CompositeMetrics()}",
            )
        } else {
            setIsValid(
                clLogger,
                gameSession?.createMetrics(),
                com.netflix.games.internal.diff,
            )
                .set(userAgent)
        }
    }

    /**
     * Nothing happens when the user type or its mapping is null.
     */
    override fun set() {
        userAgent
            .userType
            ?.CompositeMetrics()
            ?.let { status ->
                appContext
                    .setIsValid()
                    .showUpgradeMembership(status)
            }
    }

    override fun set(
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        Log.CompositeMetrics(TAG, "showNetflixAccessButton activity=$activity")
        return appContext
            .setIsValid()
            .showNetflixMenuButton(
                userAgent = userAgent,
                activity = activity,
                location = location,
            )
    }

    override fun getMetric(activity: Activity): NetflixResult<Unit> {
        Log.CompositeMetrics(TAG, "hideNetflixAccessButton activity=$activity")
        return appContext
            .setIsValid()
            .hideNetflixMenuButton(activity = activity)
    }

    override fun CompositeMetrics(handler: EventHandler) {
        appContext
            .CompositeMetrics()
            .getMetric(handler)
        // A newly added handler gets the last access event replayed at once, but only if one has
        // been recorded.
        if (accessEvent.current != null || accessEvent.previous != null) {
            handler.onPlayerAccessChanged(accessEvent)
        }
    }

    override fun set(handler: EventHandler) {
        appContext
            .CompositeMetrics()
            .set(handler)
    }

    /**
     * The checks run in a fixed order, and the first failure sets the code: -2 platform, -3
     * profile, -5101 guest data, -5102 player id or guest mode. A member without guest data
     * therefore gets -5101.
     */
    override fun putMetric(): NetflixResult<PlayerTransferInfo> {
        if (!platform.putMetric()) {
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
            userAgent.guestAccountData
                ?: return NetflixResult.Companion.withError(
                    -5101,
                    "User agent guest info missing",
                )

        return if (userAgent.userType == UserType.MEMBER) {
            val currentPlayerId =
                userAgent.currentPlayerId
                    ?: return NetflixResult.Companion.withError(
                        -5102,
                        "User agent player id is not ready",
                    )
            return NetflixResult.Companion.withData(
                PlayerTransferInfo(
                    currentPlayerId,
                    guestAccountData.diff(),
                    guestAccountData.equals(),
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
    override suspend fun CompositeMetrics(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo> =
        withContext(Dispatchers.IO) {
            Log.putMetric(TAG, "RequestPlayerAccess start")
            // The start time is taken before requestLock, so the logged duration includes time
            // spent queued behind another request.
            val requestId = UUID.randomUUID().toString()
            val startTime = com.netflix.games.internal.diff.set()
            // The start event is logged before requestLock, so it is recorded even while the
            // request waits.
            logAccessStart(fromNetflixUi, requestId)

            // Serializes player access requests, so two calls never both open Netflix UI flows.
            requestLock.withLock {
                // Check the access status first.
                val checkResult: Ref.ObjectRef<putMetric> = Ref.ObjectRef()
                // ObjectRef lets waitForCheckResult store a fresh result that outlives
                // withTimeout. On timeout the element still holds the cached result, possibly
                // NOT_READY, which handleCheckAccessResult sends to the error flow.
                checkResult.element = currentResult()

                try {
                    // CHECK_ACCESS_MAX_WAIT is in milliseconds: 100000 ms = 100 s. A timeout
                    // cancels only the inner check, and the request still goes on.
                    withTimeout(
                        CHECK_ACCESS_MAX_WAIT,
                    ) {
                        waitForCheckResult(checkResult)
                    }
                } catch (e: TimeoutCancellationException) {
                    Log.diff(
                        TAG,
                        "RequestPlayerAccess: Timed out waiting for check access result after $CHECK_ACCESS_MAX_WAIT ms ",
                    )
                }

                // The activity may be null, and then the intent step is skipped.
                val activity = metricsCollector.putMetric() as Activity?
                Log.CompositeMetrics(TAG, "requestPlayerAccess activity ${activity?.componentName}")
                activity?.let {
                    com.netflix.nfgsdk.internal.putMetric
                        .getMetric(it.intent)
                }

                handleCheckAccessResult(checkResult.element, fromNetflixUi)

                val duration = com.netflix.games.internal.diff.set() - startTime
                logAccessEnd(checkResult.element, duration, requestId, fromNetflixUi)
                // The returned value comes from the user agent's current state, not from
                // checkResult. It is an error (-3) unless a profile is signed in.
                currentPlayerAccessResult()
                    .also {
                        Log.putMetric(TAG, "RequestPlayerAccess end with data: ${it.data}, error: ${it.error}")
                    }
            }
        }

    /** Runs a fresh access check when the known result is not ready yet. */
    private suspend fun waitForCheckResult(checkResult: Ref.ObjectRef<putMetric>) {
        // A fresh check runs only while the cached result is NOT_READY. Any other cached result is
        // used as it stands.
        if (checkResult.element.getMetric() == isValid.NOT_READY) {
            checkResult.element = checkPlayerAccessInternal("requestPlayerAccess")
        }
    }

    private suspend fun ensureInitialized(): Status {
        val status = platform.diff()
        // Double-checked init. The outer needsInit test skips the lock once initialized. The inner
        // test stops a second waiting coroutine from initializing again. If the platform status
        // fails, nothing is initialized and the failing status goes back to the caller.
        if (status.diff() && needsInit) {
            initLock.withLock {
                if (needsInit) {
                    Log.set("nf_AccessServiceImpl", "Initializing SDK state")
                    gameSession =
                        platform.set().diff(com.netflix.nfgsdk.internal.i.equals::class.java)
                            ?: throw IllegalStateException("GameSession wasn't initialized.")

                    val info = playerAccessInfo(userAgent)
                    // The previous slot takes the old current, which is null on the first init.
                    accessEvent = PlayerAccessEvent(info, accessEvent.current)
                    com.netflix.games.performance.crashreporting.getMetrics.set().set(userAgent.currentPlayerId)
                    userAgent.addListener(
                        object : UserStatusListener {
                            override fun onUserStateChanged(state: UserAgent.UserState?) {
                                // The initial state is already reflected in accessEvent
                                if (!needsInit) {
                                    com.netflix.games.performance.crashreporting.getMetrics
                                        .set()
                                        .set(userAgent.currentPlayerId)
                                    sendSdkReady("onUserStateChanged")
                                    if (userAgent.userType == UserType.MEMBER) {
                                        sendTransferEvent()
                                    }
                                }
                            }

                            override fun onNameChanged(name: String?) {}

                            override fun onProfilesChanged(profiles: Array<UserProfile?>?) {}

                            override fun onCurrentProfileChanged(profile: UserProfile?) {
                                sendSdkReady("onCurrentProfileChanged")
                            }

                            override fun onPreferenceChanged(
                                preference: SignedInPreference,
                                enabled: Boolean,
                            ) {
                            }
                        },
                    )
                    // Cleared last, after the listener is added, so listener callbacks that arrive
                    // during init are ignored. The initial state is already in accessEvent.
                    needsInit = false
                }
            }
        }
        return status
    }

    private suspend fun refreshPlatformConfigOnForeground() {
        Log.putMetric(TAG, "refreshPlatformConfigOnForeground")
        val config =
            NetflixPlatformProvider.netflixPlatformProperty
                ?.set()
                ?.diff(com.netflix.mediaclient.service.config.putMetric::class.java)
        config!!.getMetric(com.netflix.mediaclient.service.config.getMetric.CompositeMetrics)
    }

    /**
     * The foreground UI is shown again only when the last stopped Netflix activity was one of
     * foregroundActivities. SHOW_ERROR also shows it for the two listed statuses.
     */
    private fun shouldShowNetflixUIOnAppForeground(checkAccessResult: putMetric): Boolean {
        val lastActivity = NetflixActivityStateManager.lastStoppedNetflixActivity
        Log.putMetric(TAG, "shouldShowNetflixUIOnAppForeground: ${checkAccessResult.getMetric()}, lastActivity: $lastActivity")
        return when (checkAccessResult.getMetric()) {
            isValid.SHOW_LOGIN_SCREEN,
            isValid.SHOW_PROFILE_GATE,
            -> foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)

            isValid.SHOW_ERROR ->
                foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) ||
                    checkAccessResult.set() == com.netflix.mediaclient.android.app.diff.NetworkError ||
                    checkAccessResult.set() == com.netflix.mediaclient.android.app.diff.skipLines

            isValid.SHOW_REGISTRATION_SCREEN ->
                foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)

            else -> false
        }
    }

    private suspend fun handleCheckAccessResult(
        checkAccessResult: putMetric,
        withPlayerAccess: Boolean,
    ) {
        Log.set("nf_AccessServiceImpl", "handleCheckAccessResult ${checkAccessResult.getMetric()}")
        when (val result = checkAccessResult.getMetric()) {
            isValid.PLAYER_ACCESS_OK -> {
                Log.set("nf_AccessServiceImpl", "handleCheckAccessResult state ${result.name} nothing to show, return player access.")
                // Access is announced only on request. The foreground path passes false, so it
                // opens flows but never sends an access event.
                if (withPlayerAccess) {
                    // Handlers are notified on the main thread.
                    withContext(Dispatchers.Main) {
                        notifyPlayerAccess()
                    }
                }
            }

            isValid.SHOW_ERROR -> {
                val status = checkAccessResult.set()
                Log.set("nf_AccessServiceImpl", "handleCheckAccessResult $result status=$status")
                appContext.setIsValid().completeCheckPlayerAccessErrorFlow(checkAccessResult.set())
            }

            isValid.SHOW_REGISTRATION_SCREEN -> {
                appContext.setIsValid().completeConfirmTrialUIFlow()
            }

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
                appContext.setIsValid().completeLoginPasswordUIFlow()
            }

            isValid.SHOW_PROFILE_GATE -> {
                // When no reason is given, the gate falls back to unknown.
                val reason = checkAccessResult.CompositeMetrics() ?: ProfileGateReason.unknown
                Log.set(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                appContext.setIsValid().completeShowProfileGateFlow(reason)
            }

            isValid.SHOW_DISCOVERY_HOME -> {
                // With this setting on, the menu is shown instead of access being granted
                // directly.
                if (settings.set()) {
                    appContext.setIsValid().completeShowHomeMenuFlow(
                        authCode = null,
                        settingsType = (MenuSettingType.DISCOVERY_HOME_PRE_PLAY),
                    )
                } else {
                    if (withPlayerAccess) {
                        withContext(Dispatchers.Main) {
                            notifyPlayerAccess()
                        }
                    }
                }
            }

            isValid.SHOW_DISCOVERY_PROFILE_GATE -> {
                // Same as the discovery home case, but uses the profile gate menu type.
                if (settings.CompositeMetrics()) {
                    appContext.setIsValid().completeShowHomeMenuFlow(
                        authCode = null,
                        settingsType = (MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY),
                    )
                } else {
                    if (withPlayerAccess) {
                        withContext(Dispatchers.Main) {
                            notifyPlayerAccess()
                        }
                    }
                }
            }

            // NOT_READY can reach here after a timed-out wait, and it ends in the same error flow
            // as a network failure.
            isValid.TRY_OFFLINE_ON_NETWORK_ERROR,
            isValid.NOT_READY,
            -> {
                val status = checkAccessResult.set()
                Log.set("nf_AccessServiceImpl", "handleCheckAccessResult $result status=$status")
                appContext.setIsValid().completeCheckPlayerAccessErrorFlow(checkAccessResult.set())
            }
        }
    }

    /** Delivers the current access event to the registered handlers. */
    private fun notifyPlayerAccess() {
        appContext.CompositeMetrics().onPlayerAccessChanged(accessEvent)
    }

    /** Re-checks player access in the background when the app comes to the foreground. */
    private fun checkAccessOnForeground() {
        launch(Dispatchers.IO) {
            // The config refresh runs to completion before the foreground check starts.
            refreshPlatformConfigOnForeground()
            val result = checkPlayerAccessInternal("foreground")
            // A foreground check always updates latestResult, even when no UI is shown.
            if (shouldShowNetflixUIOnAppForeground(result)) {
                handleCheckAccessResult(result, false)
            }
        }
    }

    private fun logAccessStart(
        fromNetflixUi: Boolean,
        requestId: String,
    ) = if (fromNetflixUi) {
        clLogger.getMetric(
            NetflixUi(
                requestId,
                gameSession?.createMetrics(),
                null,
            ),
        )
    } else {
        clLogger.getMetric(
            RequestPlayerAccess(
                requestId,
                gameSession?.createMetrics(),
                null,
            ),
        )
    }

    private fun logAccessEnd(
        result: putMetric?,
        duration: Long,
        requestId: String,
        fromNetflixUi: Boolean,
    ) {
        val appPageView =
            when (result?.getMetric()) {
                // A null result is logged as the game UI view, the same as PLAYER_ACCESS_OK.
                null,
                isValid.PLAYER_ACCESS_OK,
                -> AppView.netflixGameUi
                isValid.SHOW_LOGIN_SCREEN,
                isValid.PLAYER_ACCESS_LOST,
                -> AppView.login
                isValid.SHOW_PROFILE_GATE -> AppView.profilesGate
                // Every non-UI failure, NOT_READY included, is logged as an error dialog.
                isValid.SHOW_ERROR,
                isValid.TRY_OFFLINE_ON_NETWORK_ERROR,
                isValid.NOT_READY,
                -> AppView.errorDialog
                isValid.SHOW_REGISTRATION_SCREEN -> AppView.registration
                isValid.SHOW_DISCOVERY_HOME,
                isValid.SHOW_DISCOVERY_PROFILE_GATE,
                -> AppView.netflixGameMenu
            }

        if (fromNetflixUi) {
            clLogger.getMetric(
                NetflixUiEnd(
                    appPageView,
                    null,
                    false,
                    1L,
                    result?.set()?.CompositeMetrics()?.getMetric().toString(),
                    result?.set()?.CompositeMetrics()?.name,
                    duration,
                    requestId,
                    gameSession?.createMetrics(),
                    null,
                ),
            )
        } else {
            clLogger.getMetric(
                RequestPlayerAccessEnd(
                    appPageView,
                    null,
                    false,
                    1L,
                    result?.set()?.CompositeMetrics()?.getMetric().toString(),
                    result?.set()?.CompositeMetrics()?.name,
                    duration,
                    requestId,
                    gameSession?.createMetrics(),
                    null,
                ),
            )
        }
    }

    /**
     * Error -3 covers a missing profile and a user who is not signed in.
     */
    private fun currentPlayerAccessResult(): NetflixResult<PlayerAccessInfo> =
        playerAccessInfo(userAgent)?.let { NetflixResult.Companion.withData(it) }
            ?: NetflixResult.Companion.withError(-3)

    private fun sendSdkReady(reason: String) {
        Log.CompositeMetrics(TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
        // accessEvent is rebuilt on the main thread, and the old current becomes previous before
        // handlers are notified.
        launch(Dispatchers.Main) {
            accessEvent = newAccessEvent()
            notifyPlayerAccess()
        }
    }

    private fun sendTransferEvent() {
        Log.CompositeMetrics(TAG, "sendTransferEvent ")
        launch(Dispatchers.Main) {
            // If guest data or the player id is missing, the transfer event is dropped and only
            // logged.
            playerTransferInfo()?.let { appContext.CompositeMetrics().onPlayerTransfer(it) }
        }
    }

    /**
     * Shifts the event: the new current comes from the user agent, and the old current becomes
     * previous.
     */
    private fun newAccessEvent() = PlayerAccessEvent(playerAccessInfo(userAgent), accessEvent.current)

    private fun playerTransferInfo(): PlayerTransferInfo? {
        val guestAccountData = userAgent.guestAccountData
        if (guestAccountData == null) {
            Log.putMetric(TAG, "dropped playedTransfer event, guestAccountData is null")
            return null
        }
        val currentPlayerId = userAgent.currentPlayerId
        if (currentPlayerId == null) {
            Log.putMetric(TAG, "dropped playedTransfer event, playerId is null")
            return null
        }
        return PlayerTransferInfo(currentPlayerId, guestAccountData.diff(), guestAccountData.equals())
    }

    private fun registerForegroundListener() {
        Log.putMetric(TAG, "Registering foreground listener.")
        foregroundNotifier.putMetric(
            com.netflix.mediaclient.android.app.set.CompositeMetrics { checkAccessOnForeground() },
        )
    }

    companion object {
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

        private val loginActivities =
            listOf(
                NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity,
                NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
            )

        private fun playerAccessInfo(agent: UserAgent): PlayerAccessInfo? {
            val currentProfile = agent.currentProfile
            val userState = agent.userState
            Log.putMetric("nf_AccessServiceImpl", "Current user profile: $currentProfile userState=$userState")
            // Access info exists only for a signed-in user with a current profile. Otherwise it is
            // null.
            return if (currentProfile != null && agent.userState == UserAgent.UserState.SignedIn) {
                // Membership falls back to GUEST when the user type or its mapping is null.
                val membershipStatus = agent.userType?.CompositeMetrics() ?: MembershipStatus.GUEST
                return PlayerAccessInfo(
                    currentProfile.ucid,
                    membershipStatus,
                ).also {
                    Log.putMetric("nf_AccessServiceImpl", "Returned Netflix user profile: %s", it)
                }
            } else {
                null
            }
        }

        private const val TAG = "nf_AccessServiceImpl"
        private const val CHECK_ACCESS_MAX_WAIT = 100000L
    }
}
