package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether the app is in the foreground, each time it comes to the foreground (true) or goes to the
 * background (false) (written from the social web view model, its caller). The listener leaves
 * the monitor when the flow's collection ends.
 */
fun AppStateMonitor.foregroundStates(): Flow<Boolean> = callbackFlow {
    var open = true
    val listener = object : AppStateMonitor.Listener {
        override fun onActivated(monitor: AppStateMonitor) {
            if (open) trySend(true)
        }

        override fun onDeactivated(monitor: AppStateMonitor) {
            if (open) trySend(false)
        }
    }
    addListener(listener)
    awaitClose {
        open = false
        removeAppStateListener(listener)
    }
}
