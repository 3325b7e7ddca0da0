/*
 * Input wrapper whose single optional field defaults to Absent and is left out unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class RenderNavigationLevel(
  val base: Optional<Share> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(base=$base)"
}
