/*
 * Bridges callback-style AccessApi calls onto the AccessManager. Each callback method launches a
 * coroutine on the class's own context (Dispatchers.IO by default) and awaits the manager's result
 * there. It then switches to the main dispatcher so the callback runs on the UI thread. Handler
 * registration and the button show and hide calls go straight to the manager on the caller's
 * thread.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.reporting.ErrorReporting
import com.netflix.games.reporting.MetricsReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Because the class is its own CoroutineScope, every bare launch below runs on coroutineContext.
 */
class AccessClientImpl(
    val accessMetrics: AccessManager,
    override val metricsImpl: MetricsReporter,
    override val clientName: String = "AccessClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ErrorReporting, AccessApi, CoroutineScope {
    private val mutex = Mutex()
    override fun registerEventHandler(handler: EventHandler) {
        accessMetrics.registerEventHandler(handler)
    }

    override fun unregisterEventHandler(handler: EventHandler) {
        accessMetrics.unregisterEventHandler(handler)
    }

    override fun getPlayerAuthorizationCode(callback: Callback<String?>) {
        launch {
            // Failed results are reported with the default message before being handed back
            val result = accessMetrics.fetchPlayerAuthorizationCode().reportErrors()
            // The result is computed off the main thread, but it is delivered on Main so callers
            // can touch UI inside onResult.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>) {
        launch {
            // This passes false, while the deprecated showNetflixAccessUIIfNecessary passes true
            // and ignores the result.
            val result = accessMetrics.requestPlayerAccess(false)
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo?>) {
        launch {
            val result = accessMetrics.getPlayerTransferInfo()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun presentUpgradeMembership() {
        // This runs on Main rather than the IO default, and the caller returns without waiting.
        launch(Dispatchers.Main) {
            accessMetrics.presentUpgradeMembership()
        }
    }

    /**
     * Without a location, the button is placed at Location.TopRight.
     */
    override fun showNetflixAccessButton(activity: Activity) = showNetflixAccessButton(
        activity,
        Location.TopRight
    )

    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        accessMetrics.showNetflixAccessButton(activity, location)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        accessMetrics.hideNetflixAccessButton(activity)
    }

    @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
    override fun showNetflixAccessUIIfNecessary() {
        // No callback is given, so the access result is dropped once the call finishes.
        launch {
            accessMetrics.requestPlayerAccess(true)
        }
    }

    /**
     * These suspend until the manager's load or clear returns, so callers can await setup and
     * teardown.
     */
    suspend fun prepare() {
        accessMetrics.load()
    }

    suspend fun release() {
        accessMetrics.clear()
    }

    companion object
}
