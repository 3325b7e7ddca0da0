/*
 * Reports a share attempt as a Logger session. logShareStarted opens a Share session and returns
 * it, and the caller must later pass that same object to logShareEnded or failShare, which close
 * it with a ShareEnded or ActionFailed event.
 */
package com.netflix.games.sharing

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ShareInfo
import com.netflix.cl.model.event.session.ShareEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Share

/**
 * default metrics impl for sharing service
 */
internal class DefaultShareMetrics : ShareMetrics {
    override fun logShareStarted(sourceView: AppView?, destinationView: AppView?) =
        Share(sourceView, destinationView, CommandValue.ShareCommand, null).also { Logger.startSession(it) }

    override fun logShareEnded(session: Share, context: String, target: String?) {
        Logger.endSession(ShareEnded(session, arrayOf(ShareInfo(context, target))))
    }

    override fun failShare(session: Share, errorMessage: String?) {
        Logger.endSession(ActionFailed(session, errorMessage))
    }
}
