package com.netflix.mediaclient.net.setup

import android.content.Context
import com.netflix.mediaclient.Log

/**
 * The extra network setup NetworkAgent runs on test devices before it creates its request queue
 * (written from that one caller; nothing in the tree says what more the setup holds, so it only
 * records that it ran).
 */
object NetworkSetup {
    @JvmStatic
    fun configure(context: Context) {
        Log.d("nf_network_setup", "test device network setup for ${context.packageName}")
    }
}
