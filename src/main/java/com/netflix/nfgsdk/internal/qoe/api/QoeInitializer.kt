package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.ConfigAgent

/**
 * Starts QoE at SDK start (NetflixSdkImpl). It is QoeController.start under the name the start
 * path calls, once the configuration agent is ready: its SDK config carries the sampling config.
 */
object QoeInitializer {
    @JvmStatic
    fun initialize(context: Context, platform: NetflixPlatform) {
        platform.getServices().registerAgentReadyListener(ConfigAgent::class.java, object : AgentReadyListener<ConfigAgent> {
            override fun onReady(agent: ConfigAgent) {
                QoeController.start(context, platform)
            }

            override fun onFailed() {}
        })
    }
}
