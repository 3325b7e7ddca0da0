/*
 * Supplies the DiscoveryHomeLandscapeParameters values that a Compose preview runs through,
 * drawing one preview per value. Each value sets a user type and overrides at most one other
 * setting from its defaults: the pin-entry flag, social feature flags, an offline internet state
 * or an error view state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

import kotlin.sequences.Sequence

/**
 * The class is private, so only previews declared in this file can refer to it.
 */
private class PreviewParamsWrapperProvider : PreviewParameterProvider<DiscoveryHomeLandscapeParameters> {
    /**
     * The previews render in the order of this sequence. The UNKNOWN_TO_THIS_VERSION_OF_THE_APP
     * entry covers a user type the app does not recognise. The kids entry with
     * shouldShowPinnerPinEntry false shows a kids profile without pin entry. The error entries
     * pass null together with LoadingState.ERROR as the view state.
     */
    override val values: Sequence<DiscoveryHomeLandscapeParameters> = sequenceOf(
        DiscoveryHomeLandscapeParameters(UserType.ADULT),
        DiscoveryHomeLandscapeParameters(UserType.KIDS),
        DiscoveryHomeLandscapeParameters(UserType.KIDS, shouldShowPinnerPinEntry = false),
        DiscoveryHomeLandscapeParameters(
            UserType.UNKNOWN_TO_THIS_VERSION_OF_THE_APP
        ),

        // Social
        DiscoveryHomeLandscapeParameters(UserType.ADULT, socialFeatureFlags = SocialFeatureFlags()),
        DiscoveryHomeLandscapeParameters(UserType.KIDS, socialFeatureFlags = SocialFeatureFlags()),

        // internet connection state
        DiscoveryHomeLandscapeParameters(UserType.ADULT, internetConnectionState = InternetState.OFFLINE),
        DiscoveryHomeLandscapeParameters(UserType.KIDS, internetConnectionState = InternetState.OFFLINE),

        // home view error
        DiscoveryHomeLandscapeParameters(
            UserType.ADULT,
            discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
        ),

        // social
        DiscoveryHomeLandscapeParameters(UserType.ADULT, socialFeatureFlags = SocialFeatureFlags()),
        DiscoveryHomeLandscapeParameters(UserType.KIDS, socialFeatureFlags = SocialFeatureFlags()),

        // internet connection state
        DiscoveryHomeLandscapeParameters(UserType.ADULT, internetConnectionState = InternetState.OFFLINE),
        DiscoveryHomeLandscapeParameters(
            UserType.ADULT,
            discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
        ),
    )
}
