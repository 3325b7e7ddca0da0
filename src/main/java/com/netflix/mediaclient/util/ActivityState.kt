package com.netflix.mediaclient.util

import android.app.Activity

/** Activity state checks (written from WaitForActivityHelper, its caller). */
object ActivityState {
    /** An activity that is finishing or already destroyed. */
    @JvmStatic
    fun isInactive(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
