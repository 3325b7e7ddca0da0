package com.netflix.mediaclient.android.app

import android.app.Activity

/** Hands out the current activity and tells listeners of each activity that comes up. */
interface ActivityTracker {
    fun interface Listener : AppStateMonitor.ActivityAvailabilityListener

    fun currentActivity(): Activity?

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener?)
}
