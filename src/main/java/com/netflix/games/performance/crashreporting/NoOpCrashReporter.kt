/*
 * Provides a reporter that only logs its reporting calls while still keeping a live config.
 * initialize must run first: it builds the config and subscribes to visibility changes. Each later
 * foreground, background or player update replaces the config with a copy and pushes it to the
 * registered listener.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.deviceauth.esn.DeviceInfo
import com.netflix.mediaclient.util.OsUtils
import com.netflix.mediaclient.util.PackageInfoUtils
import java.io.File
import java.util.UUID
import unnamed.StringTable4
import unnamed.StringTable5

open class NoOpCrashReporter(private val tag: String = "nf_NoOpCrashReporter") : CrashReporter, AppVisibilityTracker.Listener {

    /**
     * Reading it before initialize throws UninitializedPropertyAccessException, which affects
     * getCrashReporterConfig, both visibility callbacks and updatePlayerId.
     */
    protected lateinit var config: CrashReporterConfig
    /**
     * Holds only one listener, so registering another replaces it, and changes made before
     * registration are not replayed.
     */
    protected var configChangeListener: ConfigChangeListener? = null
    /**
     * A name-based UUID of a fixed string, so every instance and every run reports the same id.
     */
    private val symbolicationId: String =
        UUID.nameUUIDFromBytes("ngp-1.8.3.6d06c94a".toByteArray()).toString()

    override fun addAttachment(file: File) {
        Log.d(tag, "NoOP: addAttachment ${file.name}")
    }

    override fun addAttribute(key: String, value: String) {
        Log.d(tag, """NoOP: addAttribute { "$key" : "$value" }""")
    }

    final override fun initialize(
        context: Context,
        token: String,
        appSet: AppVisibilityTracker,
        appConfig: ConfigAgent
    ) {
        val ctx = context.applicationContext
        val appIsForeground = appSet.isApplicationInForeground()
        // The attachment flag is set only here, and later copies keep it, so only another
        // initialize call changes it.
        val isRemoteIsDebuggerConnected = appConfig.isAttachmentEnabled()
        val appId = ctx.packageName
        val applicationVersion = PackageInfoUtils.getAppVersion(ctx)
        val applicationBuildVersion = PackageInfoUtils.getAppBuildVersion(ctx)
        val deviceModel = DeviceInfo.getModel()
        val deviceOSVersion = OsUtils.getOsVersion()

        config = CrashReporterConfig(
            projectId = token,
            applicationId = appId,
            applicationVersion = applicationVersion,
            applicationBuildVersion = applicationBuildVersion,
            deviceModel = deviceModel,
            deviceOSVersion = deviceOSVersion,
            playerId = null, // usually filled later on
            applicationIsInForeground = appIsForeground,
            isAttachmentEnabled = isRemoteIsDebuggerConnected
        )
        // Subscribing after config is assigned means a visibility callback that arrives right away
        // finds config already set.
        appSet.addListener(this)
        Log.d(tag, "Init with token: $token")
    }
    final override fun getSymbolicationId(): String = symbolicationId

    final override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        configChangeListener = listener
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        Log.d(tag, "NoOP: leaveBreadcrumb")
    }

    override fun logHandledException(e: Throwable) {
        Log.d(tag, "NoOP: logHandledException")
    }

    /**
     * The context argument is ignored, and the config from initialize is returned with its latest
     * updates.
     */
    final override fun getCrashReporterConfig(context: Context): CrashReporterConfig = config

    override fun onAppForeground(appSet: AppVisibilityTracker?) {
        Log.d(tag, StringTable4.get(5642))
        // Only the foreground flag changes, and every other field carries over from the previous
        // config.
        config = config.copy(applicationIsInForeground = true)
        configChangeListener?.onConfigChanged(config)
    }

    override fun removeAllAttachments() {
        Log.d(tag, "NoOP: removeAllAttachments")
    }

    override fun onAppBackground(appSet: AppVisibilityTracker?) {
        Log.d(tag, StringTable5.get(5649))
        config = config.copy(applicationIsInForeground = false)
        configChangeListener?.onConfigChanged(config)
    }

    /**
     * Passing null clears the player id, and the listener is told even when the value is
     * unchanged.
     */
    final override fun updatePlayerId(playerId: String?) {
        Log.d(tag, "updatePlayerId=$playerId")
        config = config.copy(playerId = playerId)
        configChangeListener?.onConfigChanged(config)
    }
}
