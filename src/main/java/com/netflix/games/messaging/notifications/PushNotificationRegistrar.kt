/*
 * Registers and revokes a push-notification token through the push-consent service, and logs
 * notification lifecycle events as client-logging events. registerToken and revokeToken each open
 * a logging session and run the request under a timeout. They then close the session with the
 * outcome, the login state and the alert settings. The private register and revoke helpers first
 * get the GraphQL client from the UserAgent, cached in a field both paths share, then suspend
 * until a callback object resumes them. notifyEvent runs without suspending and returns any
 * exception as a failure outcome instead of throwing it.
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
import com.netflix.games.Durations as Defaults
import com.netflix.games.Error
import com.netflix.games.Outcome
import com.netflix.games.NetflixResult
import com.netflix.games.bridge.MessagingBridge
import com.netflix.games.bridge.MetricsSink
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.core.MessagingMetrics
import com.netflix.games.messaging.core.DeepLinkMessage as MessagingService
import com.netflix.games.messaging.core.DeepLinkMessage.Failure as MessagingError
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.pushconsent.PushConsentRegistration as RegistrationRequest
import com.netflix.mediaclient.service.pushconsent.PushConsentRevoker as RevocationRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.internal.Clock
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as AgentMetrics
import com.netflix.nfgsdk.internal.j.CompositeMetrics as NotificationPayload
import com.netflix.nfgsdk.internal.push.PushTrackingInfo as TrackingPayload
import kotlinx.coroutines.withTimeoutOrNull
import unnamed._u6dbu6cbu6f3u6edu6d6
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration

/**
 * isEnabled is copied into every logged event and session end. messagingMetrics defaults to a
 * NotificationMetrics built on the same context and sink. _timeout bounds each single register or
 * revoke call.
 */
class PushNotificationRegistrar(
    private val gContext: Context,
    private val logger: ClLogger,
    override val metrics: MetricsSink,
    private val senderId: String = _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(5629),
    private val isEnabled: Boolean,
    private val messagingMetrics: MessagingMetrics = NotificationMetrics(
        context = gContext,
        metrics = metrics
    ),
    private val _timeout: Duration = Defaults.defaultDuration
) : MessagingBridge, MessagingService {
    /**
     * Returns the constructor value unchanged; nothing here checks it.
     */
    override fun senderId(): String = senderId

    /**
     * map, mapError and log only forward to the inherited default implementations, so the
     * implemented interface defines their behaviour.
     */
    override fun <T, E> map(
        result: Outcome<T, E>,
        error: (E) -> String
    ): Outcome<T, E> = super.map(result, error)

    override fun <T> mapError(
        result: NetflixResult<T>,
        error: (Error) -> String
    ): NetflixResult<T> = super.mapError(result, error)

    override fun log(message: String) {
        super.log(message)
    }

    /**
     * Set once an agent is found and null until then, so sessions ended before that report
     * isUserLoggedIn as false.
     */
    private var agent: UserAgent? = null

    /**
     * The fast path returns the cached agent's client without suspending; otherwise it waits on
     * the platform provider.
     */
    private suspend fun waitForUserAgentInit(): AgentMetrics {
        agent?.let { userAgent ->
            return userAgent.getGraphQLClient()
        }
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        // Stored before the null check, so a null result leaves the cache empty and the next call
        // waits again.
        agent = userAgent
        if (userAgent == null) {
            throw RuntimeException("UserAgent failed to initialize.")
        }
        return userAgent.getGraphQLClient()
    }

    private suspend fun register(token: String): Outcome<Unit, MessagingError> {
        log("registerMessagingToken(notificationToken=$token)")
        val metrics: AgentMetrics
        // Any failure while waiting, including the RuntimeException thrown for a null agent,
        // becomes a Thrown failure instead of propagating.
        try {
            metrics = waitForUserAgentInit()
        } catch (error: Throwable) {
            return Outcome.Failure(MessagingError.Thrown(error))
        }

        // Suspends until RegisterTokenCallback resumes the continuation from onSuccess or
        // onFailure. If the surrounding timeout fires first, this coroutine is cancelled and the
        // caller gets the timeout result instead.
        return suspendCancellableCoroutine { continuation ->
            RegistrationRequest(
                token,
                gContext,
                metrics,
                messagingMetrics,
                RegisterTokenCallback(
                    registrar = this,
                    continuation = continuation
                )
            ).register()
        }
    }

    private suspend fun revoke(token: String): Outcome<Unit, MessagingError> {
        log("revokeMessagingToken(notificationToken=$token)")
        val metrics: AgentMetrics
        try {
            metrics = waitForUserAgentInit()
        } catch (error: Throwable) {
            return Outcome.Failure(MessagingError.Thrown(error))
        }

        // Same bridge as register, but the revocation request takes no Context and no messaging
        // metrics.
        return suspendCancellableCoroutine { continuation ->
            RevocationRequest(
                token,
                metrics,
                RevokeTokenCallback(
                    registrar = this,
                    continuation = continuation
                )
            ).revoke()

        }
    }

    override suspend fun registerToken(token: String): Outcome<Unit, MessagingError> {
        // The same start object goes to endSession below, which pairs the two log calls for one
        // session.
        val start = RegisterForPushNotifications(null, null, null, null)
        logger.startSession(start)

        val result: Outcome<Unit, MessagingError> =
            withTimeoutOrNull(_timeout) {
                register(token)
            } ?: Outcome.Failure(MessagingError.Empty)

        logger.endSession(
            RegisterForPushNotificationsEnded(
                start,
                false,
                token,
                messagingMetrics.toPushNotificationTypes(),
                agent?.isUserLoggedIn() ?: false,
                PushNotificationsRegistrationType.register,
                messagingMetrics.alertEnabled(),
                isEnabled,
                result.toErrorDetails()
            )
        )
        return result
    }

    override suspend fun revokeToken(token: String): Outcome<Unit, MessagingError> {
        // Mirrors registerToken, including the RegisterForPushNotifications session type; only the
        // registration type given to the session end differs.
        val start = RegisterForPushNotifications(null, null, null, null)
        logger.startSession(start)
        val result: Outcome<Unit, MessagingError> =
            withTimeoutOrNull(_timeout) {
                revoke(token)
            } ?: Outcome.Failure(MessagingError.Empty)

        logger.endSession(
            RegisterForPushNotificationsEnded(
                start,
                false,
                token,
                messagingMetrics.toPushNotificationTypes(),
                agent?.isUserLoggedIn() ?: false,
                PushNotificationsRegistrationType.revoke,
                messagingMetrics.alertEnabled(),
                isEnabled,
                result.toErrorDetails()
            )
        )
        return result
    }

    /**
     * Builds one discrete event per call and logs it. Failures from building or logging the event
     * are caught and returned as EventError.Thrown.
     */
    override fun notifyEvent(
        event: NotificationEvent,
        jsonData: String
    ): Outcome<Unit, MessagingService.EventError> {
        log("notifyMessagingEvent(notificationEvent=$event, jsonData=$jsonData)")
        return try {
            val time = Clock.currentMillis()
            // Built from jsonData for every event type before the branch, so an exception here
            // fails any event.
            val tracking = TrackingPayload(jsonData)
            // The when is an expression without else, so the compiler requires a branch for every
            // NotificationEvent value.
            val discreteEvent: DiscreteEventTracked = when (event) {
                NotificationEvent.RECEIVED -> {
                    // Argument order differs between these constructors. This one takes 0L first,
                    // then the enabled flag and the time, while Acknowledged and Dismissed take
                    // the time first.
                    PushNotificationReceived(
                        0L,
                        isEnabled,
                        time,
                        tracking
                    )
                }
                NotificationEvent.PRESENTED -> {
                    PushNotificationPresented(
                        isEnabled,
                        time,
                        tracking
                    )
                }
                NotificationEvent.ACKNOWLEDGED -> {
                    PushNotificationAcknowledged(
                        time,
                        isEnabled,
                        tracking
                    )
                }
                NotificationEvent.DISMISSED -> {
                    PushNotificationDismissed(
                        time,
                        isEnabled,
                        tracking
                    )
                }
                // IGNORED is logged with the same event type as DISMISSED, so the two cannot be
                // told apart in the logged data.
                NotificationEvent.IGNORED -> {
                    PushNotificationDismissed(
                        time,
                        isEnabled,
                        tracking
                    )
                }
                NotificationEvent.SCHEDULED -> {
                    // SCHEDULED reads jsonData a second time, through NotificationPayload, to
                    // supply the first two arguments.
                    val payload = NotificationPayload(jsonData)
                    LocalNotificationScheduled(
                        payload.putMetric(),
                        payload.set(),
                        time,
                        tracking
                    )
                }

            }
            logger.logEvent(discreteEvent)
            Outcome.Success(Unit)
        } catch (error: Throwable) {
            Outcome.Failure(MessagingService.EventError.Thrown(error))
        }
    }

    companion object
}
