/*
 * Lets callers add and remove navigation levels for an activity and its view.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity

public interface NavigationMetric {
    public fun addNavigationLevel(context: NetflixActivity, view: AppView, info: TrackingInfo? = null)
    /**
     * By default a removal is forced, counts as a successful render and is included in the
     * calculation.
     */
    public fun removeNavigationLevel(context: NetflixActivity, view: AppView, info: TrackingInfo? = null, forced: Boolean = true,
            reason: RenderCompletionReason = RenderCompletionReason.SUCCESS, excludeFromCalc:Boolean = false)
}
