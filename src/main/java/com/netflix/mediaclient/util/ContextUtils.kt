package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /** The activity behind [context] (through its wrappers), or null when there is none. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** True when [context]'s activity is finishing or destroyed; false when it has no activity. */
    @JvmStatic
    fun isActivityFinishingOrDestroyed(context: Context?): Boolean =
        getActivity(context)?.let { it.isFinishing || it.isDestroyed } ?: false
}
