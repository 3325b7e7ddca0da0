package com.netflix.mediaclient.android.app

/** Tells its listeners when the app becomes active (in the foreground) and inactive. */
interface AppStateMonitor {
    interface Listener {
        fun onActivated(monitor: AppStateMonitor)

        fun onDeactivated(monitor: AppStateMonitor)
    }

    fun addListener(listener: Listener)

    fun isInForeground(): Boolean
}
