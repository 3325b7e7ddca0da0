package com.netflix.mediaclient.service.deviceauth.drm

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.error.category.ErrorCategory

/** Told of each DRM/ESN failure DeviceAuthAgent meets. */
fun interface DrmErrorCallback {
    fun onError(category: ErrorCategory, code: StatusCode, error: Throwable?)
}
