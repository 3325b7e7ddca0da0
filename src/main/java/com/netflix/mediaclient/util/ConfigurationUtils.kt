package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager

/** Reads the game's configuration: the meta-data of its application manifest entry. */
object ConfigurationUtils {
    /** The value set under [key], or [defaultValue] when there is none or the manifest can't be read. */
    @JvmStatic
    fun safeGetConfigurationValue(context: Context, key: String, defaultValue: String?): String? =
        try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: PackageManager.NameNotFoundException) {
            defaultValue
        }
}
