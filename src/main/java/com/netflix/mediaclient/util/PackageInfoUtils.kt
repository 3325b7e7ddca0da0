package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager

/** Install facts and version of the game app's package. */
object PackageInfoUtils {
    private fun packageInfo(context: Context) = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** Milliseconds since the epoch; 0 when the package can't be read. */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long = packageInfo(context)?.firstInstallTime ?: 0L

    @JvmStatic
    fun getLastUpdateTime(context: Context): Long = packageInfo(context)?.lastUpdateTime ?: 0L

    @JvmStatic
    fun getAppVersion(context: Context): String? = AppVersionUtils.getVersionName(context)

    @JvmStatic
    fun getAppBuildVersion(context: Context): String = AppVersionUtils.buildVersion(context)
}
