package com.netflix.games.social

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.provider.SocialRepoProvider

/**
 * Whether the SDK's screens show social (written from its caller, the menu's view model): only when
 * the platform has a social repository to show it from, with that layer's feature flags.
 */
class SocialConfig {
    companion object {
        fun isSocialEnabled(): Boolean = SocialRepoProvider.getSocialRepo() != null

        fun getSocialFeatureFlags(): SocialFeatureFlags = SocialFeatureFlags()
    }
}
