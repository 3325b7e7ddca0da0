/*
 * Compares this thread's looper with the main one; a thread without a looper answers false.
 */
package com.netflix.mediaclient.util

import android.os.Looper

object ThreadUtils {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
