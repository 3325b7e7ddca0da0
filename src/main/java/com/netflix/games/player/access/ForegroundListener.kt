/*
 * Routes app lifecycle events to the access service: foregrounding refreshes config and
 * authorization directly, while any other state change launches a coroutine in the service's scope
 * to refresh access.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppEvent
import com.netflix.mediaclient.android.app.AppStateListener
import kotlinx.coroutines.launch

class ForegroundListener internal constructor(private val service: AccessServiceImpl) : AppStateListener() {
    override fun onForeground(event: AppEvent) {
        Log.d("nf_AccessServiceImpl", "onForeground: refreshConfigAndCheckAuthOnAppForeground")
        service.refreshConfigAndCheckAuthOnAppForeground()
    }

    override fun onAppStateChanged(event: AppEvent) {
        service.launch {
            service.refreshAccess()
        }
    }
}
