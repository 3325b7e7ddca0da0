/*
 * Resumes a waiting coroutine with OK when the user agent becomes ready, or with the reported
 * status when it fails, using FAILED if that status is null.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class AwaitUserAgentListener(
    private val continuation: CancellableContinuation<Status>,
    private val platform: NetflixPlatformImpl
) : UserAgentStateListener {

    override fun onUserAgentFailed(status: Status?) {
        continuation.resume(status ?: CommonStatus.FAILED)
        // Removing itself after resuming stops later state changes from resuming the same
        // continuation again.
        platform.removeUserAgentStateListener(this)
    }

    override fun onUserAgentReady(userAgent: UserAgent) {
        continuation.resume(CommonStatus.OK)
        platform.removeUserAgentStateListener(this)
    }
}
