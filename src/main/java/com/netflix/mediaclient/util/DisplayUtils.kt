package com.netflix.mediaclient.util

import android.content.Context
import android.util.DisplayMetrics

object DisplayUtils {
    /** The metrics of the display the context's resources are for. */
    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics? = context.resources?.displayMetrics
}
