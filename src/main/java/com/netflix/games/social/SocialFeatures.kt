package com.netflix.games.social

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigurationAgent

/** Which social features are on for the player. */
interface SocialFeatures {
    fun isSharingEnabled(): Boolean

    companion object {
        /**
         * Whether the menu's social rows open the social web pages rather than the SDK's own social
         * screens (written from its caller, `MenuActionHandler`): the SDK config's social
         * experience; without a config, the SDK's own screens open.
         */
        fun isEnabled(): Boolean = NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()
            ?.getAgent(ConfigurationAgent::class.java)?.isSocialWebViewEnabled() == true
    }
}
