package com.netflix.nfgsdk.internal.qoe.impl.navigation

import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeSink
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionTrackerImpl
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker as NavigationLogger

/**
 * Tracks the SDK's screens as navigation levels (written from its caller, QoeControllerImpl, which
 * registers it with the QoE sink): a created screen opens the render of its level ([logger], CL
 * RenderNavigationLevel), which ends with the reason the screen reports (endRender; canceled when
 * it goes before reporting); a resumed screen opens a NavigationLevel session for its view and a
 * paused one closes it, with the levels added on it. While any level is open the sink is paused
 * ([pauseSink]), and resumed ([resumeSink]) when the last one goes.
 */
internal class NavigationTracker(
    private val logger: NavigationLogger,
    private val pauseSink: () -> Unit,
    private val resumeSink: () -> Unit,
) : NavigationMetric, QoeSink.Listener {
    private val sessions = NavigationSessionTrackerImpl()

    // The open levels (screen and view) with their session ids, in the order they opened.
    private val levels = LinkedHashMap<Pair<NetflixActivity, AppView>, Long>()

    // The screen whose render is open, if any.
    private var rendering: NetflixActivity? = null

    override fun addNavigationLevel(context: NetflixActivity, view: AppView, info: TrackingInfo?) {
        val key = context to view
        if (levels.containsKey(key)) return
        if (levels.isEmpty()) pauseSink()
        levels[key] = sessions.startNavigationLevelSession(view, info)
    }

    override fun removeNavigationLevel(
        context: NetflixActivity,
        view: AppView,
        info: TrackingInfo?,
        forced: Boolean,
        reason: RenderCompletionReason,
        excludeFromCalc: Boolean
    ) {
        val id = levels.remove(context to view) ?: return
        if (forced) {
            rendering = null
            logger.endSession(reason)
        }
        if (excludeFromCalc) sessions.cancelNavigationLevelSession(id) else sessions.stopNavigationLevelSession(id)
        if (levels.isEmpty()) resumeSink()
    }

    override fun onAttach(activity: NetflixActivity, event: Bundle?) {
        rendering = activity
        logger.startSession()
    }

    override fun onVisible(activity: NetflixActivity) {
        addNavigationLevel(activity, activity.uiScreen)
    }

    // The screen goes: its levels go with it (its view's and any its dialogs added, e.g. the welcome dialog's).
    override fun onCollect(activity: NetflixActivity) {
        levels.keys.filter { it.first === activity && it.second != activity.uiScreen }
            .forEach { (_, view) -> removeNavigationLevel(activity, view, forced = false) }
        removeNavigationLevel(activity, activity.uiScreen, forced = rendering === activity,
            reason = RenderCompletionReason.CANCELED)
    }

    // The screen's render ended (its endRenderNavigationLevelSession, or its end): the reason it gave.
    override fun endRender(activity: NetflixActivity) {
        if (rendering === activity) {
            rendering = null
            logger.endSession(activity.renderCompletionReason ?: RenderCompletionReason.CANCELED)
        }
    }
}
