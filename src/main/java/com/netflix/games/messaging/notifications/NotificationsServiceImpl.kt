/*
 * Connects push-notification token registration and revocation, and notification lifecycle events,
 * to CL logging. Registering or revoking starts a RegisterForPushNotifications session and runs
 * the request under the configured timeout. It then logs a RegisterForPushNotificationsEnded event
 * with the token, login state, registration type, enabled flag and result, and returns that same
 * result. Both requests first resolve agent data through getAgentMetrics, which waits for the
 * UserAgent once and caches it; suspendCancellableCoroutine turns the platform's callback requests
 * into suspending calls. Event notification chooses a CL event from the NotificationEvent and
 * returns any thrown error as a failure result instead of rethrowing it.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.c.toString
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.getClockTicksPerSecond
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Implementation for messaging interface that's used for interacting with Netflix Push Notification Service.
 *
 * @param context Passed to the token registration request
 * @param logger Used to log CL events and sessions
 * @param metrics Used to track metrics
 * @param tag Log tag of this service
 * @param enabled Reported with every push notification event
 * @param registrationStore Passed to the token registration request and reported in registration sessions
 * @param timeout Time limit for registering and revoking a token
 */
class NotificationsServiceImpl(
    private val context: Context,
    private val logger: ClLogger,
    private val metrics: com.netflix.games.b.CompositeMetrics,
    private val tag: String = "NotificationsServiceImpl",
    private val enabled: Boolean,
    private val registrationStore: com.netflix.games.messaging.c.CompositeMetrics = getMetric(context, metrics),
    private val timeout: Duration = com.netflix.games.diff.CompositeMetrics()
) : com.netflix.games.b.set, toString {

    /**
     * Stays null until getAgentMetrics first obtains an agent, so the ended events report a
     * logged-out user until then.
     */
    private var userAgent: UserAgent? = null

    companion object;

    override fun getMetric(): com.netflix.games.b.CompositeMetrics = metrics

    override fun CompositeMetrics(): String = tag

    /**
     * Registers the notification token, logged as a [RegisterForPushNotifications] session.
     */
    override suspend fun CompositeMetrics(token: String): com.netflix.games.set<Unit, toString.putMetric> {
        // This same session object is passed into RegisterForPushNotificationsEnded below, which
        // pairs the end event with this start.
        val session = RegisterForPushNotifications(null, null, null, null)
        logger.diff(session)

        // A timeout is reported as its own failure
        val result: com.netflix.games.set<Unit, toString.putMetric> =
            withTimeoutOrNull(timeout) { registerToken(token) }
                ?: com.netflix.games.set.diff(toString.putMetric.diff)

        // Logged on every path, whether the request succeeded, failed or timed out; if the timeout
        // hit or agent lookup failed before userAgent was set, the login flag falls back to false.
        logger.set(
            RegisterForPushNotificationsEnded(
                session,
                false,
                token,
                getMetric(registrationStore),
                userAgent?.isUserLoggedIn() ?: false,
                PushNotificationsRegistrationType.register,
                registrationStore.set(),
                enabled,
                diff(result)
            )
        )
        // The caller gets the exact result that was logged, so the CL record and the return value
        // always agree.
        return result
    }

    /**
     * Revokes the notification token, logged as a [RegisterForPushNotifications] session.
     */
    override suspend fun set(token: String): com.netflix.games.set<Unit, toString.putMetric> {
        // Same sequence as registration, except that the ended event is tagged as a revoke.
        val session = RegisterForPushNotifications(null, null, null, null)
        logger.diff(session)

        // A timeout is reported as its own failure
        val result: com.netflix.games.set<Unit, toString.putMetric> =
            withTimeoutOrNull(timeout) { revokeToken(token) }
                ?: com.netflix.games.set.diff(toString.putMetric.diff)

        logger.set(
            RegisterForPushNotificationsEnded(
                session,
                false,
                token,
                getMetric(registrationStore),
                userAgent?.isUserLoggedIn() ?: false,
                PushNotificationsRegistrationType.revoke,
                registrationStore.set(),
                enabled,
                diff(result)
            )
        )
        return result
    }

    /**
     * Logs the CL event that matches the given [NotificationEvent].
     */
    override fun set(notificationEvent: NotificationEvent, jsonData: String): com.netflix.games.set<Unit, toString.set> {
        // The raw jsonData goes into this message as it is, before any parsing.
        diff("notifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")

        return try {
            // One timestamp is taken up front and shared by whichever event is built.
            val timeStamp = getClockTicksPerSecond.set()
            // Parsed before the branch, so malformed jsonData fails every event type, not only
            // SCHEDULED, and lands in the catch below.
            val trackingInfo = com.netflix.nfgsdk.internal.j.set(jsonData)

            val event: DiscreteEventTracked = when (notificationEvent) {
                // RECEIVED is the only event built with an extra leading argument, fixed at 0L.
                NotificationEvent.RECEIVED -> PushNotificationReceived(0L, enabled, timeStamp, trackingInfo)
                NotificationEvent.PRESENTED -> PushNotificationPresented(enabled, timeStamp, trackingInfo)
                NotificationEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(timeStamp, enabled, trackingInfo)
                NotificationEvent.DISMISSED -> PushNotificationDismissed(timeStamp, enabled, trackingInfo)
                // IGNORED is logged with the same event type as DISMISSED, so the two cannot be
                // told apart in the logged data.
                NotificationEvent.IGNORED -> PushNotificationDismissed(timeStamp, enabled, trackingInfo)
                NotificationEvent.SCHEDULED -> {
                    // For SCHEDULED, jsonData is parsed a second time to supply the two leading
                    // values of LocalNotificationScheduled.
                    val jsonObject = com.netflix.nfgsdk.internal.j.CompositeMetrics(jsonData)

                    LocalNotificationScheduled(
                        jsonObject.putMetric(),
                        jsonObject.set(),
                        timeStamp,
                        trackingInfo
                    )
                }
            }
            // Success is returned only after this call returns; an exception here also turns into
            // a failure result.
            logger.getMetric(event)
            com.netflix.games.set.getMetric(Unit)
        } catch (e: Throwable) {
            // Catching Throwable means no parse or logging error ever escapes to the caller.
            com.netflix.games.set.diff(toString.set.CompositeMetrics(e))
        }
    }

    /**
     * Runs inside the caller's timeout, so this suspension is cancelled if the platform never
     * calls back in time.
     */
    private suspend fun registerToken(notificationToken: String): com.netflix.games.set<Unit, toString.putMetric> {
        diff("registerMessagingToken(notificationToken=$notificationToken)")

        // An agent failure returns early, before any platform request is made, so no continuation
        // is left waiting.
        val agent = try {
            getAgentMetrics()
        } catch (e: Throwable) {
            return com.netflix.games.set.diff(toString.putMetric.set(e))
        }

        // suspendCancellableCoroutine must be resumed at most once. Each callback resumes once, and a second
        // resume would throw IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            com.netflix.mediaclient.service.e.diff(
                notificationToken,
                context,
                agent,
                registrationStore,
                object : com.netflix.mediaclient.service.e.diff.getMetric {
                    // The failure result carries two values read from the platform Status, so the
                    // caller can see why registration was refused.
                    override fun putMetric(status: Status) {
                        diff("onRegisterPushDeviceTokenFailure $status")
                        continuation.resume(
                            com.netflix.games.set.diff(
                                toString.putMetric.putMetric(
                                    status.CompositeMetrics().getMetric(),
                                    status.putMetric()
                                )
                            )
                        )
                    }

                    // Completes the suspended registerToken call with a Unit success.
                    override fun putMetric() {
                        diff("onRegisterPushDeviceTokenSuccessful")
                        continuation.resume(com.netflix.games.set.getMetric(Unit))
                    }
                }
            ).set()
        }
    }

    /**
     * Mirrors registerToken, but the revoke request takes no context or registrationStore.
     */
    private suspend fun revokeToken(notificationToken: String): com.netflix.games.set<Unit, toString.putMetric> {
        diff("revokeMessagingToken(notificationToken=$notificationToken)")

        // As in registerToken, a failure to resolve the agent is returned as a failure result
        // instead of being thrown.
        val agent = try {
            getAgentMetrics()
        } catch (e: Throwable) {
            return com.netflix.games.set.diff(toString.putMetric.set(e))
        }

        // The same at-most-once resume rule applies: each callback below resumes the continuation
        // exactly once.
        return suspendCancellableCoroutine { continuation ->
            com.netflix.mediaclient.service.e.putMetric(
                notificationToken,
                agent,
                object : com.netflix.mediaclient.service.e.putMetric.set {
                    // Builds the failure from the Status in the same way as the registration
                    // failure callback.
                    override fun getMetric(status: Status) {
                        diff("onRevokePushConsentFailure $status")
                        continuation.resume(
                            com.netflix.games.set.diff(
                                toString.putMetric.putMetric(
                                    status.CompositeMetrics().getMetric(),
                                    status.putMetric()
                                )
                            )
                        )
                    }

                    // Completes the suspended revokeToken call with a Unit success.
                    override fun set() {
                        diff("onRevokePushConsentSuccessful")
                        continuation.resume(com.netflix.games.set.getMetric(Unit))
                    }
                }
            ).CompositeMetrics()
        }
    }

    /**
     * The first call suspends in waitForAgent and caches the agent; later calls reuse the cache. A
     * null agent throws RuntimeException, which both token methods turn into a failure result.
     */
    private suspend fun getAgentMetrics(): com.netflix.nfgsdk.internal.graphql.d.putMetric =
        if (userAgent != null) userAgent!!.getMetrics()
        else {
            userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            if (userAgent == null) throw RuntimeException("UserAgent failed to initialize.")
            userAgent!!.getMetrics()
        }
}
