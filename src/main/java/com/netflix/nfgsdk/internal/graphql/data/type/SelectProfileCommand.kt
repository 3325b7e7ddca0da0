/*
 * Carries two independent optional fields for a GraphQL input object, and either one may stay
 * Optional.Absent so that it is omitted from the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class SelectProfileCommand(
  public val base: Optional<Share> = Optional.Absent,
  public val capabilitiesByButton: Optional<Presentation> = Optional.Absent,
) {
  /**
   * Two instances are equal only when both base and capabilitiesByButton match, checked in that
   * order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectProfileCommand) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Combines the field hashes as 31 * base + capabilitiesByButton, and Int overflow wraps around;
   * for hashes 2 and 5 the result is 67.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
