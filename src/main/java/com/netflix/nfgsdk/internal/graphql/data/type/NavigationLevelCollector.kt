/*
 * Value holder for one optional Share that defaults to Optional.Absent; two holders are equal
 * exactly when their base values are equal, and hashCode follows the same field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class NavigationLevelCollector(
  val base: Optional<Share> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigationLevelCollector) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int =
      base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesTallPanelEntityTreatmentInput(base=$base)"
}
