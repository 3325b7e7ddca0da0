/*
 * Handles a deep link URL reported by the game and returns an Outcome instead of throwing. Blank
 * URLs are rejected. Any other URL gets a query parameter recording whether the game processed it,
 * and is then handed to the logger as context.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.Outcome
import com.netflix.games.internal.TimeProvider
import com.netflix.games.messaging.core.DeepLinkHandler
import com.netflix.games.observability.MetricsObservers
import com.netflix.games.observability.ResultMapping

/**
 * Implementation for [DeepLinkHandler]
 */
class DeepLinksService
internal constructor(
    private val logger: Logger,
    override val metrics: MetricsObservers,
    override val name: String = "DeepLinksServiceImpl",
    private val startTime: Long = TimeProvider.currentTimeMillis(),
) : ResultMapping, DeepLinkHandler {

    override fun handleDeepLink(
        deepLinkUrl: String,
        processedByGame: Boolean,
    ): Outcome<Unit, DeepLinkHandler.Failure> {
        log("handleDeepLinkReceived(deepLinkURL=$deepLinkUrl, processedByGame=$processedByGame)")
        // isBlank also matches whitespace-only input, so "  " yields Failure.Blank carrying the
        // raw string.
        return if (deepLinkUrl.isBlank()) {
            Outcome.Failure(DeepLinkHandler.Failure.Blank(deepLinkUrl))
        } else {
            try {
                val processedByGameParam = (if (deepLinkUrl.contains("?")) {
                    "&"
                } else {
                    "?"
                }).plus("processedByGame=$processedByGame")
                logger.addContext(
                    DeepLinkInput(
                        false,
                        deepLinkUrl + processedByGameParam,
                        1.0,
                    ),
                )
                Outcome.Success(Unit)
            } catch (e: Throwable) {
                Outcome.Failure(DeepLinkHandler.Failure.Unexpected(e))
            }
        }
    }
}
