package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent

/** Whether this app keeps its SSO token to itself: so it does while the configuration disables SSO. */
object CoreLogging {
    fun isSsoSharingDisabled(): Boolean =
        NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()?.getAgent(ConfigAgent::class.java)?.isSsoDisabled() == true
}
