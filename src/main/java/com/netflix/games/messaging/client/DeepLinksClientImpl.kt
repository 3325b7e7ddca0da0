/*
 * Passes deep-link URLs to a DeepLinkHandler without blocking the caller. The class is its own
 * CoroutineScope, so handleDeepLink launches a coroutine on coroutineContext, which defaults to
 * the IO dispatcher. That coroutine logs the call and then logs the handler's result.
 */
package com.netflix.games.messaging.client

import com.netflix.games.logging.Logger
import com.netflix.games.logging.LoggingTarget
import com.netflix.games.messaging.core.DeepLinkHandler
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeepLinksClientImpl(
    private val tokenHandler: DeepLinkHandler,
    override val logger: Logger,
    override val tag: String = "DeepLinksClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : LoggingTarget, DeepLinksApi, CoroutineScope {

    private suspend fun doHandleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        log("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")
        // The handler's result is only logged, never returned to the caller.
        tokenHandler.handleDeepLink(deepLinkUrl, processedByGame).logResult()
    }

    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        // Returns before the link is handled, and on the multi-threaded IO default several calls
        // may run at once with no order kept between them.
        launch {
            doHandleDeepLink(deepLinkUrl, processedByGame)
        }
    }

    companion object
}
