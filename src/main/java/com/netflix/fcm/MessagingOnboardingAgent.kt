package com.netflix.fcm

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.PushServiceInitialized
import com.netflix.cl.model.event.discrete.PushTokenRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.push.NotificationPermission
import com.netflix.games.messaging.push.TokenSink
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentFlows
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Agent that, when the easy-mode setting is on, enables the push messaging components, sets up the
 * push service in the background and, on request, forwards token, notification and login state to
 * a TokenSink. Its coroutine context joins the IO dispatcher with a SupervisorJob, so one failed
 * child does not cancel the others. The fetcher can be replaced through the constructor.
 */
internal class MessagingOnboardingAgent(
    platformContext: PlatformClientContext,
    eventSinks: List<String>,
    logger: ClLogger,
    private val fetcher: PushServiceClient = DefaultPushServiceClient(),
) : ServiceAgent(
    platformContext,
    eventSinks,
    logger,
    Dispatchers.IO + SupervisorJob() + CoroutineName(
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۵_ۇۚ۷۵_`(5123)
    ),
), CoroutineScope {

    companion object {
        /**
         * Lives in the companion, so every instance shares it. Once one call to
         * listenForTokenChanges starts listening, later calls from any instance return early.
         */
        private val listening = AtomicBoolean(false)
    }

    /**
     * Whether Firebase onboarding is enabled.
     */
    private val firebaseEnabled by lazy {
        // Read once, on first access. doInit and listenForTokenChanges then see the same value for
        // the life of this instance, even if the setting changes later.
        MessagingConfig.isEasyModeEnabled()
    }


    /**
     * Assigned only inside the coroutine launched by doInit, after the availability check passes.
     * Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var holder: PushConfigLoader

    /**
     * Logs the status code and records a failed PushServiceInitialized event whose details carry
     * the code's name and its numeric value as a string.
     */
    private fun reportError(code: StatusCode, error: Throwable? = null) {
        Log.e(
            u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5086),
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5124) + code
        )
        logger.logEvent(
            PushServiceInitialized(
                false,
                ErrorDetails(
                    code.name,
                    code.getValue().toString(),
                    false,
                    null,
                    null,
                ),
            )
        )
    }

    /**
     * Asks the fetcher for a token and logs a PushTokenRequested event either way. On an error
     * status it records the code, its value and the error's stack trace when there is one, then
     * returns null, so callers treat null as no token this time. On success it returns the
     * fetcher's value.
     */
    suspend fun fetchToken(): String? {
        val result = fetcher.fetchToken()
        if (result.getStatus().isError()) {
            val code = result.getStatus().getStatusCode()
            val error = result.getStatus().getError()
            Log.e(
                _u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5086),
                u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(5126) + code
            )
            logger.logEvent(
                PushTokenRequested(
                    false,
                    ErrorDetails(
                        code.name,
                        code.getValue().toString(),
                        false,
                        error?.stackTraceToString(),
                        null,
                    ),
                )
            )

            return null
        }

        logger.logEvent(
            PushTokenRequested(
                true,
                null,
            )
        )
        return result.getValue()
    }

    @Throws(PackageManager.NameNotFoundException::class, ClassNotFoundException::class)
    override fun doInit() {
        Log.d(
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(5086),
            "Firebase onboarding enabled? = $firebaseEnabled"
        )

        // Enable or disable the messaging service and the dismiss receiver
        val service = ComponentName(context, NgpMessagingService::class.java)
        val receiver = ComponentName(context, NotificationDismissActionReceiver::class.java)
        val pm = context.packageManager
        // DONT_KILL_APP keeps the process running while the component state changes. Both
        // components follow firebaseEnabled, so turning the setting off disables them on the next
        // init.
        pm.setComponentEnabledSetting(
            service,
            if (firebaseEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            receiver,
            if (firebaseEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )


        if (!firebaseEnabled) {
            // With onboarding off, the agent completes at once with OK and no push service setup
            // runs.
            return initCompleted(CommonStatus.OK)
        }


        // If push support is unavailable, the failure is reported and init still completes with OK
        // in release builds, so the agent does not hold up startup. Debug builds throw instead.
        val result = fetcher.checkAvailability(context)
        if (result.getStatus().isError()) {
            val code = result.getStatus().getStatusCode()
            reportError(code, null)
            if (DebugUtils.isDebugBuild()) {
                throw IllegalStateException(result.getStatus().getMessage())
            }
            return initCompleted(CommonStatus.OK)
        }

        // Non-blocking setup of the push service
        launch {
            holder = PushConfigLoader(
                context,
                getGraphQLApi(),
                logger,
            )

            // pushConfig may be null. initialize is still called with it, and the outcome only
            // decides which PushServiceInitialized event is logged.
            val pushConfig = holder.load()
            val isAvailable = pushConfig != null
            Log.d(
                _u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5086),
                _u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5115) + isAvailable
            )

            val init = fetcher.initialize(
                context,
                pushConfig,
            )
            if (init.getStatus().isSuccess()) {
                logger.logEvent(
                    PushServiceInitialized(
                        true,
                        null,
                    )
                )
            } else {
                val code = init.getStatus().getStatusCode()
                reportError(code)
            }

            // The agent reports itself initialized once the push service setup has finished.
            initCompleted(CommonStatus.OK)
        }
    }

    override fun getAgentName(): String = "MessagingOnboardingAgent"

    /**
     * Starts three coroutines that feed and consume two shared state flows. Returns without doing
     * anything when onboarding is off, when the fetcher reports unavailable, or when another call
     * already started listening.
     */
    fun listenForTokenChanges(
        userAgent: UserAgent,
        tokenSink: TokenSink,
        getTokenSourceResult: NotificationPermission,
        appForegroundFlow: Flow<Boolean>,
        notificationConsentFlow: Flow<Boolean>
    ) {
        val tag = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5086)
        Log.d(tag, "Listen for messaging token changes?")
        if (!firebaseEnabled) {
            Log.d(tag, "... no. Firebase auto-onboarding disabled.")
            return
        }
        if (!fetcher.isAvailable()) {
            Log.d(tag, u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5135))
            return
        }
        // getAndSet returns the previous value, so only the first caller to reach this line sees
        // false and continues.
        if (listening.getAndSet(true)) {
            Log.d(tag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(5137))
            return
        }

        Log.d(tag, u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5138))
        // Starts at null, and filterNotNull below drops it, so nothing reaches the sink until a
        // fetch returns a token. A MutableStateFlow ignores an emit equal to its current value, so
        // refetching the same token does not trigger the combine again.
        val tokenState = MutableStateFlow<String?>(null)
        val notificationEnabledState =
            MutableStateFlow(getTokenSourceResult.isEnabled())
        // combineTransform emits only after each of its three sources has produced a value. The
        // onStart on the login flow supplies the current login state, so the combine does not wait
        // for the first login change.
        launch {
            // The token, the notification enabled state and the user logged in state are
            // combined into a single flow that emits once each of them has a value.

            combineTransform(
                tokenState
                    .onStart {
                        // onStart fetches a token when collection begins, before the state flow's
                        // initial null arrives.
                        val userToken = fetchToken()
                        emit(userToken)
                    }
                    .filterNotNull(),
                notificationEnabledState,
                UserAgentFlows.loggedInFlow(userAgent).onStart { emit(userAgent.isUserLoggedIn()) }
            ) { token, notificationEnabled, isUserLoggedIn ->
                emit(Triple(token, notificationEnabled, isUserLoggedIn))
            }
                .distinctUntilChanged()
                .debounce(2000L)
                .collect { (token, notificationEnabled, isUserLoggedIn) ->
                    Log.d(
                        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5086),
                        "Token=$token, permission=$notificationEnabled, isLoggedIn=$isUserLoggedIn"
                    )
                    // distinctUntilChanged drops a Triple equal to the previous one.
                    // debounce(2000L) passes a value only after 2 seconds with no newer value. For
                    // example, a token change followed 500 ms later by a consent change yields a
                    // single send carrying both new values.
                    tokenSink.send(token, notificationEnabled, isUserLoggedIn)
                }
        }
        // Application foreground..
        launch {
            // Only foreground transitions (true) pass the filter, so onForeground is always true
            // here. Each one refetches the token and rereads the permission. A failed fetch emits
            // null, which the state stores and filterNotNull drops, so the combine keeps the last
            // token.
            appForegroundFlow
                .filter { it }
                .collect { onForeground ->
                    Log.d("nf_MessagingOnboardingAgent", "applicationVisibility changed onForeground=$onForeground")
                    tokenState.emit(fetchToken())
                    notificationEnabledState.emit(getTokenSourceResult.isEnabled())
                }
        }

        // Notification consent changes
        launch {
            notificationConsentFlow
                .collect { consent ->
                    Log.d(
                        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5086),
                        "Notification consent changed: consent=$consent"
                    )
                    // Consent updates and foreground rereads write to the same
                    // notificationEnabledState, so whichever emits last wins.
                    notificationEnabledState.emit(consent)
                }
        }
    }
}
