package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.mediaclient.service.config.ConfigAgent

/**
 * The SDK's entry to crash reporting: NetflixSdkImpl sets the installed reporter up at start;
 * agents reach that reporter through getReporter().
 */
object CrashReporting {
    @JvmStatic
    fun getInstance(): CrashReporting = this

    @JvmStatic
    fun getReporter(): CrashReporter = CrashReporterHolder.get()

    fun setup(context: Context, appVersion: String, visibility: AppVisibilityTracker, configAgent: ConfigAgent) {
        getReporter().initialize(context, appVersion, visibility, configAgent)
    }

    fun logHandledException(throwable: Throwable) {
        getReporter().logHandledException(throwable)
    }
}
