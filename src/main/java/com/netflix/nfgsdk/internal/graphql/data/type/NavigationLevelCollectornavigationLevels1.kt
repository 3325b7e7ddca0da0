/*
 * Value holder around one optional button input; equality and hashing compare only base, so two
 * holders with an absent base are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as getView
import com.apollographql.apollo3.api.Optional

class NavigationLevelCollectornavigationLevels1(
  val base: Optional<getView> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigationLevelCollectornavigationLevels1) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int =
      base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesTextWithChevronButtonInput(base=$base)"
}
