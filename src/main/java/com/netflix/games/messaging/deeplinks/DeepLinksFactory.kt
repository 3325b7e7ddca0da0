/*
 * Builds the deep link API by wrapping a DeepLinksService, which logs through the shared Logger,
 * in a MessagingService, with both given the same metrics observers.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.games.messaging.core.MessagingService
import com.netflix.games.observability.MetricsObservers

/**
 * Factory for creating the [DeepLinksApi]
 */
object DeepLinksFactory {
    /**
     * Create the [DeepLinksApi]
     */
    @JvmStatic
    fun createDeepLinksApi(metrics: MetricsObservers): DeepLinksApi {
        return MessagingService(
            DeepLinksService(Logger, metrics),
            metrics,
        )
    }
}
