/*
 * Holds a GraphQL input object with five optional fields, each defaulting to Optional.Absent so a
 * caller sets only what it needs, and Apollo leaves Absent fields out of the request instead of
 * sending null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Equality, hashing and copy are generated over all five properties; to send an explicit null, a
 * caller passes Optional.Present(null) instead of Absent.
 */
data class ErrorType(
  val capabilitiesBySection: Optional<RegisterForPushNotificationsEnded> = Optional.Absent,
  val maxTotalSections: Optional<Int> = Optional.Absent,
  val viewportWidthInBoxshots: Optional<Int> = Optional.Absent,
  val canSupportForcedRefresh: Optional<Boolean> = Optional.Absent,
  val canHandlePlayingCloudGames: Optional<Boolean> = Optional.Absent,
) {
  /**
   * Builds the text from each property's own toString, under the label written in the literal.
   */
  override fun toString(): String =
    "PinotCapabilitiesPageBaseInput(capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections" +
      ", viewportWidthInBoxshots=$viewportWidthInBoxshots, canSupportForcedRefresh=$canSupportForcedRefresh" +
      ", canHandlePlayingCloudGames=$canHandlePlayingCloudGames)"
}
