/*
 * Wraps a single optional getView input and derives equality, hashing and text form from that one
 * field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as getView
import com.apollographql.apollo3.api.Optional

/**
 * Because the type argument is non-nullable, base is either Absent or Present holding a getView,
 * never Present(null).
 */
class StatItem (
  val base: Optional<getView> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatItem) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(base=$base)"
  }
}
