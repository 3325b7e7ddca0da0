/*
 * Keeps at most one RenderNavigationLevel logging session open. startSession first cancels
 * whatever is still in progress, then creates a new level and passes it to Logger.startSession.
 * endSession closes the exclusive action through ExtLogger with an end, cancel or failed call,
 * chosen by the completion reason. currentLevel is the only state and is null whenever no session
 * is open.
 */
package com.netflix.nfgsdk.internal.qoe.impl.logging

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

internal class NavigationLevelTracker : NavigationTracker {
    companion object : LogTag(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(14912))

    private var currentLevel: RenderNavigationLevel? = null

    override fun startSession() {
        // A leftover exclusive session can exist in the Logger even when currentLevel is null, so
        // both are checked before a new one starts.
        if (currentLevel != null || Logger.existExclusiveSession(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(14840))) {
            Log.debug(
                logTag,
                "RenderNavigationLevel: Cancelling the current session in progress",
            )
            if (currentLevel != null) endSession(RenderCompletionReason.CANCELED) else ExtLogger.cancelExclusiveAction(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(14840))
        }
        currentLevel =
            RenderNavigationLevel()
        Logger.startSession(currentLevel!!)
    }

    override fun endSession(completionReason: RenderCompletionReason) {
        if (currentLevel == null) {
            Log.warn(logTag, "EndRenderNavigationLevelSession: No start render session in progress")
            return
        }

        val action = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(14840)
        when (completionReason) {
            RenderCompletionReason.SUCCESS -> ExtLogger.endExclusiveAction(action)
            RenderCompletionReason.CANCELED -> ExtLogger.cancelExclusiveAction(action)
            RenderCompletionReason.FAILED -> ExtLogger.failedExclusiveAction(action, null)
        }
        // Clearing the field means a second endSession call only logs a warning and returns.
        currentLevel = null
    }
}
