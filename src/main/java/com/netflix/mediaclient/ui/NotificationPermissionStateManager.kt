package com.netflix.mediaclient.ui

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * This object acts as a global state holder for the POST_NOTIFICATIONS permission request results
 * and manages the activity result launcher. It uses a SharedFlow (a Hot Flow/Event Bus) to notify
 * subscribers when the permission status is known.
 */
object NotificationPermissionStateManager {

    // SharedFlow acts as the event bus. replay=0 means new subscribers don't get old events.
    // extraBufferCapacity=1 lets tryEmit buffer the latest permission event.
    private val _permissionEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits the result of the permission request to all subscribers.
     * This is called by the activity result launcher callback.
     */
    private fun announcePermissionStatus(isGranted: Boolean) {
        // tryEmit never suspends. With no subscriber the result is lost, since replay is 0. A
        // pending unread value is replaced by the newer one.
        _permissionEvents.tryEmit(isGranted)
    }

    /**
     * Creates and returns the ActivityResultLauncher. This must be called from the Activity
     * during initialization (e.g., in onCreate).
     */
    fun ComponentActivity.createPermissionRequestLauncher(): ActivityResultLauncher<String> {
        // registerForActivityResult must run before the activity reaches STARTED, or it throws.
        // Results from every activity feed the same shared flow.
        return registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // Announce the result immediately.
            announcePermissionStatus(isGranted)
        }
    }

    /**
     * Exposes the SharedFlow so other components (e.g., Composables) can subscribe to the events.
     */
    fun notificationPermissionFlow(): Flow<Boolean> = _permissionEvents
}
