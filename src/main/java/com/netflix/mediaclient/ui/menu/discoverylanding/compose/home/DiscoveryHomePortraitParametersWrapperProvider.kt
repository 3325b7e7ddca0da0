/*
 * Supplies Compose preview tooling with a fixed sequence of DiscoveryHomePortraitParameters. Each
 * entry pairs a user type (member, guest or registered guest) with changes to social flags,
 * achievements, upsell, sign-up, connectivity or loading state. A preview function that takes this
 * provider through a preview parameter receives each value in turn and renders one preview per
 * entry. Fields an entry does not set keep the defaults declared on the data class, so changing a
 * default there changes every preview that does not override it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

/**
 * Only values is overridden, so the inherited count comes from the sequence length and one preview
 * is drawn per entry. Entries use named arguments, so reordering the data class's fields does not
 * change them. The error entries pass null as the first DiscoveryViewState argument, so that value
 * must stay nullable there.
 */
internal class DiscoveryHomePortraitParametersWrapperProvider :
    PreviewParameterProvider<DiscoveryHomePortraitParameters> {

  /**
   * Order here is the order the previews appear. Each entry overrides one or two defaults:
   * SocialFeatureFlags() replaces the default SocialFeatureFlags.allEnabled(), and
   * DiscoveryViewState(null, LoadingState.ERROR) shows the error loading state. All entries are
   * built when this property is initialized.
   */
  override val values: Sequence<DiscoveryHomePortraitParameters> =
      sequenceOf(
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER,
              showAchievements = false
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.GUEST
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.GUEST,
              allowUpsellToRegisteredGuest = false
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.REGISTERED_GUEST,
              allowSignUp = true
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.REGISTERED_GUEST
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.GUEST,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER,
              internetState = InternetState.OFFLINE
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.GUEST,
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER,
              discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.GUEST,
              socialFeatureFlags = SocialFeatureFlags()
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER,
              internetState = InternetState.OFFLINE
          ),
          DiscoveryHomePortraitParameters(
              userType = UserType.MEMBER,
              discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
          ),
      )
}
