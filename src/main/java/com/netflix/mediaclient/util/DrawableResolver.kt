package com.netflix.mediaclient.util

import android.content.Context

/** The game's own icon (written from its caller, the landing page's continue-playing bar). */
object DrawableResolver {
    fun resolveDrawable(context: Context): Int = context.applicationInfo.icon
}
