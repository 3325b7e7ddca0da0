package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.mediaclient.Log

/** Held while this app obtains the shared device id; released once the id is received and stored. */
object DeviceIdLock {
    @Volatile
    var holder: String? = null
        private set

    @JvmStatic
    fun lock(reason: String) {
        holder = reason
        Log.d("nf_deviceIdLock", "locked: $reason")
    }

    @JvmStatic
    fun unlock() {
        holder = null
    }

    @JvmStatic
    fun isLocked(): Boolean = holder != null
}
