package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

/**
 * Compose preview tooling renders the annotated preview once per element of values, so each entry
 * becomes its own preview.
 */
internal class DiscoveryHomePortraitParametersWrapperProvider :
    PreviewParameterProvider<DiscoveryHomePortraitParameters> {

  /**
   * Order here is the order the previews appear. Each entry overrides one or two defaults:
   * SocialFeatureFlags() replaces the default SocialFeatureFlags.putMetric.putMetric(), and
   * DiscoveryViewState(null, LoadingState.ERROR) shows the error loading state. All entries are
   * built when this property is initialized.
   */
  override val values: Sequence<DiscoveryHomePortraitParameters> =
      sequenceOf(
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics,
              showAchievements = false
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.set
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.set,
              allowUpsellToRegisteredGuest = false
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.diff,
              allowSignUp = true
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.diff
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.set,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics,
              internetState = InternetState.OFFLINE
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.set,
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics,
              discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.set,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics,
              internetState = InternetState.OFFLINE
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.CompositeMetrics,
              discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
          ),
      )
}
