package com.netflix.mediaclient.ui

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether any SDK screen is visible over the game; listeners hear when the first one starts and
 * when the last one stops (NetflixActivityStateManager reports both).
 */
object UiVisibilityManager {
    fun interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(isVisible: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<UiVisibilityListener>()

    @Volatile
    var isNetflixUiVisible: Boolean = false
        private set

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregisterUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    /** Called on every change of the visible SDK screens; listeners hear only real changes. */
    fun onNetflixUiVisibilityChange(isVisible: Boolean) {
        if (isNetflixUiVisible == isVisible) return
        isNetflixUiVisible = isVisible
        listeners.forEach { it.onNetflixUiVisibilityChange(isVisible) }
    }
}
