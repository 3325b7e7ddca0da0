package com.netflix.mediaclient.android.app

import android.app.Activity

/** Tells its listeners when the app becomes active (in the foreground) and inactive, and hands out its current activity. */
interface AppStateMonitor {
    /** Told when the app comes to the foreground and goes to the background. */
    interface AppStateListener {
        fun onForeground(monitor: AppStateMonitor)

        fun onBackground(monitor: AppStateMonitor)
    }

    interface Listener : AppStateListener {
        fun onActivated(monitor: AppStateMonitor)

        fun onDeactivated(monitor: AppStateMonitor)

        override fun onForeground(monitor: AppStateMonitor) = onActivated(monitor)

        override fun onBackground(monitor: AppStateMonitor) = onDeactivated(monitor)
    }

    /** Told of each activity that comes up. */
    fun interface ActivityAvailabilityListener {
        fun onActivity(activity: Activity)
    }

    fun addAppStateListener(listener: AppStateListener)

    fun removeAppStateListener(listener: AppStateListener)

    fun addActivityAvailabilityListener(listener: ActivityAvailabilityListener)

    fun removeActivityAvailabilityListener(listener: ActivityAvailabilityListener)

    fun isApplicationInForeground(): Boolean

    fun isApplicationInBackground(): Boolean

    fun getCurrentActivity(): Activity?

    fun addListener(listener: Listener) = addAppStateListener(listener)

    fun isInForeground(): Boolean = isApplicationInForeground()
}
