/*
 * Tracks one share attempt: starting yields a Share session, which the caller then closes by
 * ending or failing it.
 */
package com.netflix.games.sharing

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Share

internal interface ShareMetrics {
    fun logShareStarted(sourceView: AppView? = null, destinationView: AppView? = null): Share

    fun logShareEnded(session: Share, context: String, target: String? = null)

    fun failShare(session: Share, errorMessage: String?)
}
