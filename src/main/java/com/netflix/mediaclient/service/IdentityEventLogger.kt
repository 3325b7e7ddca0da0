package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

/** Records the user agent's identity milestones: the start-up path it took and each logout. */
object IdentityEventLogger {
    private const val TAG = "nf_identity"

    fun logInitPath(path: String?) {
        Log.i(TAG, "user agent init path: $path")
    }

    fun logLogout(reason: String) {
        Log.i(TAG, "user logout: $reason")
    }
}
