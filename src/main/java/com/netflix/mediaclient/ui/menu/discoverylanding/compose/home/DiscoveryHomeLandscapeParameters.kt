/*
 * Groups the inputs for the landscape discovery home screen: user type, social feature flags, the
 * upsell and sign-up switches, connectivity and view state. Every field except userType has a
 * default: all social features on, upsell allowed, sign-up off, online, and an empty
 * DiscoveryViewState.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

private data class DiscoveryHomeLandscapeParameters(


    val userType: UserType?,


    val socialFeatureFlags: SocialFeatureFlags = SocialFeatureFlags.allEnabled(),


    val allowUpsellToRegisteredGuest: Boolean = true,

    /**
     * Indicates whether sign up option is allowed. Do not confuse this with allowUpsellToRegisteredGuest.
     */
    val allowSignUp: Boolean = false,

    val internetState: InternetState = InternetState.ONLINE,

    val discoveryViewState: DiscoveryViewState = DiscoveryViewState(),
)
