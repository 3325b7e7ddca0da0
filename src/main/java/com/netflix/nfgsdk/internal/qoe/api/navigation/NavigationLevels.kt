/*
 * Ends the current navigation-level render session when the context is a NetflixActivity; any
 * other context is ignored.
 */
@file:JvmName("NavigationLevels")

package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity

public fun endRender(context: Context, reason: RenderCompletionReason) {
    context.apply {
        if (this is NetflixActivity) {
            this.endRenderNavigationLevelSession(reason)
        }
    }
}
