/*
 * Wraps one optional base value of the button base input type, imported here under a local alias.
 * Equality and hashing depend on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as getView
import com.apollographql.apollo3.api.Optional

class Command(
  val base: Optional<getView> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Command) return false
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  /**
   * The text is the fixed label shown followed by base, so logs show that label rather than the
   * class name.
   */
  override fun toString(): String =
      "PinotCapabilitiesHawkinsButtonInput(" +
      "base=$base" +
      ")"
}
