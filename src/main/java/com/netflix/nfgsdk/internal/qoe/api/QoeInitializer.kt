package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Starts QoE at SDK start (NetflixSdkImpl). It is QoeController.start under the name the start
 * path calls; QoeController and its implementation are not in the build yet (features), so until
 * they are this only records that QoE was not started.
 */
object QoeInitializer {
    @JvmStatic
    fun initialize(context: Context, platform: NetflixPlatform) {
        Log.i("nf_qoe", "QoE not started: its controller is not in the build")
    }
}
