/*
 * Input wrapper with one optional base field of type Share, defaulting to Optional.Absent so the
 * field stays unset unless given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class getCurrentNavigationLevel(
  public val base: Optional<Share> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(base=$base)"
}
