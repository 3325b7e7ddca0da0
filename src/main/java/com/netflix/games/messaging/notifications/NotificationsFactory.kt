package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.fcm.FcmProvider
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.core.DeepLinkMessage
import com.netflix.games.messaging.core.MessageRequest
import com.netflix.games.messaging.core.MessagingMetrics as NotificationSettings
import com.netflix.games.messaging.core.NotificationsService
import com.netflix.games.observability.MetricsObservers
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Factory for creating the [NotificationsApi]
 */
object NotificationsFactory {
    /**
     * Create the [DeepLinkMessage]
     *
     * @param context - The application context
     * @param logger - The client logger
     * @param metrics - Metrics observers
     */
    @JvmStatic
    fun createMessageBuilder(
        context: Context,
        logger: ClLogger,
        metrics: MetricsObservers,
    ): DeepLinkMessage {
        // Each call builds a new message builder, with its payload taken from FcmProvider at call
        // time.
        return DeepLinkMessageBuilder(
            gContext = context,
            logger = logger,
            metrics = metrics,
            isEnabled = FcmProvider.provide(),
        )
    }

    /**
     * Create the [MessageRequest]
     *
     * @param message - The deep link message to send
     * @param metrics - Metrics observers
     */
    @JvmStatic
    fun createRequest(
        message: DeepLinkMessage,
        metrics: MetricsObservers,
    ): MessageRequest {
        return MessageRequest(message, metrics)
    }

    /**
     * Create the [NotificationsApi]
     *
     * @param context - The application context
     * @param metrics - Metrics observers
     * @param request - The MessageRequest used by the notifications service
     * @param message - The deep link message to send
     * @param settings - Provides state for notifications (e.g. sound or alerts)
     * @param platform - The platform used to observe login state
     */
    @JvmStatic
    fun createNotificationsService(
        context: Context,
        metrics: MetricsObservers,
        request: MessageRequest,
        message: DeepLinkMessage,
        settings: NotificationSettings,
        platform: NetflixPlatform,
    ): NotificationsApi {
        // The platform is initialized first because the PlatformLoginObserver constructor below
        // calls connect on it.
        platform.initialize()
        // The token store and login observer are created here, so every call gets its own observer
        // and its own platform connection.
        return NotificationsService(
            NotificationTokenStore(context, metrics),
            request,
            message,
            settings,
            FcmProvider.provide(),
            PlatformLoginObserver(platform),
            metrics,
        )
    }
}
