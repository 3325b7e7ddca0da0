package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told once when the platform's UserAgent is ready, or with the status it failed with. */
interface UserAgentCallback {
    fun onUserAgentReady(userAgent: UserAgent)

    fun onUserAgentError(status: Status)
}
