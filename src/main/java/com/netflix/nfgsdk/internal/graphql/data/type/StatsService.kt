/*
 * Wraps one optional getView input, with equality, hashing and text form derived only from that
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as getView
import com.apollographql.apollo3.api.Optional

/**
 * Here base may also be Present(null), which equals neither Absent nor a present value, so an
 * explicit null stays distinct from an omitted one.
 */
class StatsService (
  val base: Optional<getView?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatsService) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPrePostPlayCountdownButtonInput(base=$base)"
  }
}
