/*
 * Models a GraphQL input whose single field defaults to Optional.Absent, so it is left out when
 * sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class SessionIdInput(
  public val base: Optional<ControllerCharacteristics> = Optional.Absent,
) {
  public override fun toString(): String = "PinotCapabilitiesCarouselSectionInput(base=$base)"
}
