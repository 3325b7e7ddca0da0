/*
 * Holds the inputs for one portrait discovery home preview: the viewer's user type plus feature,
 * connectivity and view-state settings.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

/**
 * Only userType has no default and may be null; the other fields default to online, all social
 * features on, achievements and registered-guest upsell shown, and sign-up off.
 */
internal data class DiscoveryHomePortraitParameters(
    val userType: UserType?,
    val socialFeatureFlags: SocialFeatureFlags = SocialFeatureFlags.allEnabled(),
    val showAchievements: Boolean = true,
    val allowUpsellToRegisteredGuest: Boolean = true,
    val allowSignUp: Boolean = false,
    val internetState: InternetState = InternetState.ONLINE,
    val discoveryViewState: DiscoveryViewState = DiscoveryViewState()
)
