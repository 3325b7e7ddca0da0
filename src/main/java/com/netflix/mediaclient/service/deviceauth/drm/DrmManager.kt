package com.netflix.mediaclient.service.deviceauth.drm

import com.netflix.mediaclient.android.app.Status

/** The DRM session the MSL crypto runs on, as DeviceAuthAgent waits for it. */
object DrmManager {
    interface Listener {
        fun onDrmReady()

        fun onDrmError(status: Status)

        fun onDrmResourceReclaimed()
    }
}
