/*
 * Starts the SDK in one fixed sequence: it initializes the platform, sets up crash reporting,
 * routes the default log target to a new error logger, and starts QoE and metric reporting.
 * Achievement notifications are deferred until the platform reports a ready user agent. Every step
 * reads from the same platform and the application context.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReporting
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.logging.LoggingRegistry
import com.netflix.mediaclient.service.logging.error.ErrorLogger
import com.netflix.mediaclient.service.logging.error.ErrorLoggerImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.LogTargets
import com.netflix.nfgsdk.internal.qoe.api.QoeInitializer
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * NF gaming internal client class.
 *
 */
internal open class NetflixSdkImpl(
    @JvmField var context: Context,
    @JvmField var platform: NetflixPlatform
) {
    fun initialize() {
        // This runs before any other platform call here, so the app version, services and agents
        // read below come from an initialized platform.
        platform.initialize()

        // set up crash reporting
        val appVersion = platform.getAppVersion()
        val crashReporter = CrashReporting.getInstance()
        val applicationContext = context.applicationContext
        val appInfo = platform.getServices().getActivityTracker()
        // If the platform has no ConfigAgent, this throws IllegalArgumentException, and initialize
        // stops before crash reporting, logging or QoE are set up. The message is built only in
        // that case.
        val configAgent = requireNotNull(platform.getServices().getAgent(ConfigAgent::class.java)) {
            u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(207)
        }
        crashReporter.setup(applicationContext, appVersion, appInfo, configAgent as ConfigAgent)

        val tag = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(4885)
        Log.w(tag, "ngp_user_ver=1.8.3+49.6d06c94a")
        Log.d(tag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4886))

        val errorLogger: ErrorLogger = ErrorLoggerImpl(
            context.applicationContext,
            platform.getServices().getActivityTracker()
        )
        // From here on, errors logged to the default target go to this logger, which follows
        // activities through the same activity tracker the crash reporter was given.
        LoggingRegistry.setErrorLogger(LogTargets.getDefault(), errorLogger)

        QoeInitializer.initialize(context.applicationContext, platform)
        // Test hooks: the headless command receivers (debug builds only).
        com.netflix.games.internal.MetricReporter(context.applicationContext, platform).reportMetrics()
        // The SDK's notification popups (achievement unlocks, friend invitations) start once the
        // user agent is ready.
        platform.addUserAgentCallback(object : UserAgentCallback {
            override fun onUserAgentReady(userAgent: UserAgent) =
                GameAppContext.getInstance(context).getSdkUiApi().startAchievementNotifications()

            // An agent error is ignored, so achievement notifications are not started on that
            // path.
            override fun onUserAgentError(status: Status) = Unit
        })

        Log.d(tag, "NetflixSdkImpl constructor done")
    }

    companion object
}
