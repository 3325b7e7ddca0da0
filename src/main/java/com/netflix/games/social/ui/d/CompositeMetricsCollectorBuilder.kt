/*
 * Supplies a coroutine exception handler for use as a coroutine context element; it reports
 * uncaught failures and does not rethrow them.
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Logs failures of coroutines launched by the social UI agent.
class CompositeMetricsCollectorBuilder(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception message, which may be null, is passed on; the context argument is
        // ignored.
        Log.getMetric("nf_socialUiAgentImpl", "SocialUiAgent Failed", exception.message)
    }
}
