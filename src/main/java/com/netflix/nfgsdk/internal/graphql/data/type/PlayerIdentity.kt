/*
 * Holds one optional GraphQL input field, `base`, with value-based equality and hashing. Absent is
 * the default, so leaving the argument out keeps the field unset rather than sending null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as ViewInfo
import com.apollographql.apollo3.api.Optional

public class PlayerIdentity(
  public val base: Optional<ViewInfo> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PlayerIdentity) return false
    // Relies on Optional's equals, so Absent and Present(null) compare unequal.
    return true && base == other.base
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  public override fun toString(): String = "PinotCapabilitiesPlaybackButtonInput(base=$base)"
}
