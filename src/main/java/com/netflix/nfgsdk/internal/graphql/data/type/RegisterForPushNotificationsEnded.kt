/*
 * Groups six optional inputs, one per section layout; each defaults to Optional.Absent, so callers
 * set only the layouts they need and the rest stay out of the input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesZeroItemsSectionInput as PinotZeroItemsInput
import com.netflix.nfgsdk.internal.graphql.data.type.SessionIdInput as PinotCarouselInput
import com.apollographql.apollo3.api.Optional

data class RegisterForPushNotificationsEnded(
  val carousel: Optional<PinotCarouselInput> = Optional.Absent,
  val gallery: Optional<WebViewPresentation> = Optional.Absent,
  val list: Optional<CloudSaveDbRecord> = Optional.Absent,
  val singleItem: Optional<CLUtils> = Optional.Absent,
  val zeroItems: Optional<PinotZeroItemsInput> = Optional.Absent,
  val nestedCarousel: Optional<EngagementType> = Optional.Absent
) {
  /**
   * Labels here carry a pinot prefix that the property names lack, so carousel is printed as
   * pinotCarousel.
   */
  override fun toString(): String =
      "PinotCapabilitiesBySectionInput(pinotCarousel=$carousel, pinotGallery=$gallery, pinotList=$list" +
          ", pinotSingleItem=$singleItem, pinotZeroItems=$zeroItems, pinotNestedCarousel=$nestedCarousel)"
}
