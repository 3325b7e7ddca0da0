package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/** Told once when the platform's init has ended. */
fun interface PlatformCallback {
    fun onPlatformInitialized(status: Status)
}
