/*
 * Forwards app lifecycle callbacks to AccessServiceImpl: putMetric logs an onForeground message
 * and then calls refreshConfigAndCheckAuthOnAppForeground directly, while set refreshes the access
 * state inside a coroutine.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.getMetrics
import kotlinx.coroutines.launch

class AccessForegroundListener(private val accessService: AccessServiceImpl) :
    getMetrics() { // AppForegroundListener

    override fun putMetric(state: com.netflix.mediaclient.android.app.set?) {
        Log.putMetric("nf_AccessServiceImpl",
            "onForeground: refreshConfigAndCheckAuthOnAppForeground")
        accessService.refreshConfigAndCheckAuthOnAppForeground()
    }

    override fun set(state: com.netflix.mediaclient.android.app.set?) {
        // Launched on the service so this callback returns without waiting for the refresh.
        accessService.launch {
            accessService.refreshAccessState()
        }
    }
}
