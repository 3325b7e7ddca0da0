/*
 * Suspends until the ActivityTracker reports an Activity that matches a predicate, or returns null
 * if none arrives within timeoutMillis (5000 ms by default). It first checks the tracker's current
 * activity and returns it at once if it matches and isn't inactive. Otherwise it registers a
 * listener inside suspendCancellableCoroutine under withTimeout. The finally block removes that
 * listener on every exit path. The class is its own CoroutineScope, running on Dispatchers.Default
 * unless another context is given.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

internal class WaitForActivityHelper(
    private val host: ActivityTracker,
    private val timeoutMillis: Long = 5000L,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : CoroutineScope {

    companion object {
        // we don't wait for NG sdk specific activity
        @JvmField
        val excludeSdkActivities = { activity: Activity -> activity !is SdkBaseActivity }
    }

    /**
     * Default predicate that accepts every activity.
     */
    private fun anyActivity(activity: Activity) =
        true

    suspend fun waitForActivity(predicate: (Activity) -> Boolean = this::anyActivity): Activity? {
        // Declared outside the try so the finally block can unregister the listener. It stays null
        // if the wait ends before registration.
        var activityCallback: ActivityTracker.Listener? = null
        val TAG = StringTable8.resolve(5430)

        // Proactively check if an appropriate activity is already available
        host.currentActivity()?.let { currentActivity ->
            if (predicate(currentActivity) && !ActivityState.isInactive(currentActivity)) {
                Log.debug(TAG, StringBuilder(StringTableAdapterF.decode(5431)).append(currentActivity.componentName).toString())
                return currentActivity
            }
            Log.debug(TAG, StringBuilder(StringTable9.lookup(5445)).append(currentActivity).append(StringTableAdapterF.resolve(5447)).toString())
        }

        return try {
            // After timeoutMillis, withTimeout cancels the suspension and throws
            // TimeoutCancellationException, which the catch below turns into null.
            withTimeout(timeoutMillis) {
                suspendCancellableCoroutine { continuation ->
                    val callback = object : ActivityTracker.Listener {
                        override fun onActivity(activity: Activity) {
                            val callbackTag = StringTable9.decode(5430)
                            Log.debug(callbackTag,StringBuilder(StringTable3.decodeString2(5429)).append(activity.componentName).toString())
                            // Check if the activity matches the predicate and resume the coroutine
                            if (predicate(activity) && continuation.isActive) {
                                Log.debug(callbackTag, StringBuilder(StringTable6.decode(5431)).append(activity.componentName).toString())
                                continuation.resume(activity)
                            }
                        }
                    }
                    activityCallback = callback
                    // Register the activity callback to listen for updates
                    host.addListener(callback)
                    Log.debug("nf_WaitForActivityHelper", StringTable2.decodeString2(5438))
                }
            }
        } catch (e: Exception) {
            // Cancellation of the caller is rethrown so structured cancellation still works.
            // Timeouts and other exceptions are logged and return null.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            val errorMessage = e.message
            Log.error(TAG, StringBuilder(StringTableAdapterC.lookup(5442)).append(errorMessage).toString())
            null
        } finally {
            // Runs after success, timeout, error and cancellation alike, so the listener doesn't
            // stay registered on the tracker after the wait ends.
            activityCallback?.let { host.removeListener(it) }
            Log.debug(TAG, StringTableAdapterD.fetch(5443))
        }
    }
}
