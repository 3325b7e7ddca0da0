/*
 * Wraps one optional input field, base, which defaults to Optional.Absent, so it is left out
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class ExclusiveActionSession(
  public val base: Optional<Share?> = Optional.Absent,
) {
  public override fun toString(): String =
      "IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(base=" + base + ")"
}
