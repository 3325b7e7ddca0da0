/*
 * Wires a SharingServiceImpl with default share metrics into SharingApiImpl, gives both the same
 * SdkMetrics, and builds new instances on every create call.
 */
package com.netflix.games.sharing

import com.netflix.games.sharing.service.SharingApiImpl
import com.netflix.games.social.SocialFeatures
import com.netflix.games.telemetry.SdkMetrics
import com.netflix.mediaclient.service.user.UserAgent

object SharingApiFactory {
    @JvmStatic
    fun create(userAgent: UserAgent, metrics: SdkMetrics, social: SocialFeatures): SharingApi {
        val service = SharingServiceImpl(userAgent, metrics, social)
        return SharingApiImpl(service, metrics)
    }
}
