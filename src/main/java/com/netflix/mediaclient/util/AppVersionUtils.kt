package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/** The game app's own version, read from its package info. */
object AppVersionUtils {
    private fun packageInfo(context: Context) = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The version name, or null when the package has none. */
    @JvmStatic
    fun getVersionName(context: Context): String? = packageInfo(context)?.versionName

    @JvmStatic
    fun versionName(context: Context): String? = getVersionName(context)

    /** The version code, or 0 when the package can't be read. */
    @JvmStatic
    fun getVersionCode(context: Context): Long = packageInfo(context)?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L

    @JvmStatic
    fun buildVersion(context: Context): String = getVersionCode(context).toString()
}
