package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Logs what the shared NGP store gave for the device id (which app wrote it and when), never the token. */
object NgpBlobReporter {
    @JvmStatic
    fun report(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        if (blob == null) {
            Log.d("nf_ngpStore", "device id blob: none")
        } else {
            Log.d("nf_ngpStore", "device id blob: writer=${blob.writer}, created=${blob.creationTimeInMs}, hasToken=${blob.deviceIdToken != null}")
        }
    }
}
