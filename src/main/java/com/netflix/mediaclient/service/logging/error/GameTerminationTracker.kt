/*
 * Saves a record of an app termination, caused either by an uncaught exception or by a low-memory
 * callback, so it can be sent later. The constructor registers the tracker for component callbacks
 * and app state changes. App state changes switch a flag that is copied into every record. Both
 * termination paths use one routine, which builds the error details and a termination event,
 * serializes them to JSON and passes the result to a save-for-later helper.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateMonitor
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.LoggingUtils
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.util.crash.TerminationReason
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * Records a game termination event (crash or low memory) to preferences so it can be reported later.
 */
class GameTerminationTracker(private val context: Context, appStateMonitor: AppStateMonitor) : ComponentCallbacks, AppStateMonitor.Listener, UncaughtExceptionObserver {
    /**
     * Starts false and changes only with activation callbacks, so a termination before the first
     * activation is recorded as inactive.
     */
    private var isActive = false

    init {
        context.registerComponentCallbacks(this)
        appStateMonitor.addListener(this)
    }

    private fun logTermination(throwable: Throwable, reason: TerminationReason) {
        val message = StringTableAdapterF.lookup(11940)
        val tag = StringTableAdapterE.lookupLabel(11941)
        Log.d(tag, message)
        // Only lowMemory maps to oom; every other reason is recorded as crash.
        val terminationType = if (reason == TerminationReason.lowMemory) TerminationType.oom else TerminationType.crash
        val timestamp = TimeProvider.currentTimeMillis()
        val details = ErrorDetails(throwable.message, reason.name, isActive, Log.stackTraceString(throwable), null)
        val gameTermination = GameTermination(null, terminationType, isActive, null, details, NetflixPlatformProvider.gamePlaySessionId, timestamp)
        // Any failure while saving is caught and logged, so the uncaught-exception path still
        // reaches its handler.
        try {
            LoggingUtils.saveLastCrashToSendLater(context, GsonProvider.getGson().toJson(gameTermination))
        } catch (th2: Throwable) {
            Log.e(tag, "Failed to save to preferences!", th2)
        }
    }

    override fun onUncaughtException(thread: Thread, throwable: Throwable, handler: Thread.UncaughtExceptionHandler) {
        Log.d(StringTable8.lookup(11941), StringTableAdapterF.decode(11940))
        logTermination(throwable, TerminationReason.crash)
        // Forwarding after the record is saved lets the normal crash handling still run.
        handler.uncaughtException(thread, throwable)
    }

    /**
     * Required by ComponentCallbacks; configuration changes are not recorded.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
    }

    override fun onLowMemory() {
        // A low-memory callback has no throwable, so one is created to supply the message and
        // stack trace.
        val lowMemoryException = LowMemoryException()
        Log.d(StringTable5.lookup(11941), StringTableAdapterD.lookup(11947))
        logTermination(lowMemoryException, TerminationReason.lowMemory)
    }

    override fun onActivated(monitor: AppStateMonitor) {
        this.isActive = true
    }

    override fun onDeactivated(monitor: AppStateMonitor) {
        this.isActive = false
    }

    companion object
}
