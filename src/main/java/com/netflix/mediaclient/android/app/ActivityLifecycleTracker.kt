package com.netflix.mediaclient.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.lifecycle.LifecycleStateProvider
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's activities: the app comes to the foreground when its first activity starts,
 * and goes to the background when its last started activity stops; the current activity is the
 * last one resumed (until it pauses).
 */
class ActivityLifecycleTracker(private val clientContext: PlatformClientContext) :
    Application.ActivityLifecycleCallbacks, ActivityTracker, AppStateMonitor, ActivityStateProvider, LifecycleStateProvider {

    /** Told when the app comes to the foreground and goes to the background (callers take either form). */
    interface Listener {
        fun onAppForeground() {}

        fun onAppForeground(tracker: ActivityLifecycleTracker?) = onAppForeground()

        fun onAppBackground(tracker: ActivityLifecycleTracker?) {}
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val stateListeners = CopyOnWriteArrayList<AppStateMonitor.Listener>()
    private val activityListeners = CopyOnWriteArrayList<ActivityTracker.Listener>()
    private var startedCount = 0
    private var current: WeakReference<Activity>? = null

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun addListener(listener: AppStateMonitor.Listener) {
        stateListeners.add(listener)
    }

    override fun addListener(listener: ActivityTracker.Listener) {
        activityListeners.add(listener)
    }

    override fun removeListener(listener: ActivityTracker.Listener?) {
        activityListeners.remove(listener)
    }

    fun isForeground(): Boolean = startedCount > 0

    override fun isInForeground(): Boolean = isForeground()

    fun getCurrentActivity(): Activity? = current?.get()

    override fun currentActivity(): Activity? = getCurrentActivity()

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            listeners.forEach { it.onAppForeground(this) }
            stateListeners.forEach { it.onActivated(this) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) {
            startedCount--
            if (startedCount == 0) {
                listeners.forEach { it.onAppBackground(this) }
                stateListeners.forEach { it.onDeactivated(this) }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        activityListeners.forEach { it.onActivity(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
