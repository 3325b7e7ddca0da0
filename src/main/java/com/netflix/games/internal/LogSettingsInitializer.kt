/*
 * Reads the app's manifest meta-data once during androidx.startup and turns off both Log and
 * SdkDebug when the `com.netflix.nfgsdk.ngpDisableLogs` flag is true or the app's own package info
 * can't be read. create only delegates to the static applyLogSettings, which Java code can also
 * call directly.
 */
package com.netflix.games.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SdkDebug

/**
 * Initializer that applies the logging settings from the app manifest.
 */
class LogSettingsInitializer : Initializer<Unit> {
    companion object {
        /**
         * Disables logging when the manifest sets `com.netflix.nfgsdk.ngpDisableLogs`,
         * or when the application info can't be read.
         */
        @JvmStatic
        fun applyLogSettings(context: Context) {
            try {
                val appInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                // ApplicationInfo.metaData is null when the manifest declares no meta-data, and
                // then the logging state is left unchanged.
                appInfo.metaData?.let { metaData ->
                    val ngpDisableLogs =
                        metaData.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)
                    if (ngpDisableLogs) {
                        Log.disable()
                        SdkDebug.disable()
                    }
                }
            } catch (nnfe: PackageManager.NameNotFoundException) {
                nnfe.printStackTrace()
                // Failing to read the package info is treated like the flag being set.
                Log.disable()
                SdkDebug.disable()
            }
        }
    }

    override fun create(context: Context) {
        applyLogSettings(context)
    }

    /**
     * Has no dependencies, so startup does not wait on any other initializer before running this
     * one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
