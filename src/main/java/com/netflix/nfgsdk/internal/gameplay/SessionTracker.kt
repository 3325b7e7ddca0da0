package com.netflix.nfgsdk.internal.gameplay

import android.content.Context
import java.util.UUID

/**
 * The game-play session id that GameplayLifecycleTracker's events carry (written from its calls:
 * onStart, onStop, sessionId, clear). The id is kept in a [PreferenceValueStore], so a session
 * goes on across stops (background) until it is cleared (reset); onStart opens a new one when none
 * is kept.
 */
class SessionTracker(context: Context) {
    private val store: ValueStore = PreferenceValueStore(context)

    fun onStart() {
        if (store.get().isEmpty()) {
            store.put(UUID.randomUUID().toString())
        }
    }

    fun onStop() {
    }

    fun sessionId(): String? = store.get().ifEmpty { null }

    fun clear() {
        store.clear()
    }
}
