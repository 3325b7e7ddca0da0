/*
 * Wraps an optional ControllerCharacteristics as base behind a public constructor, so callers
 * create it directly; equality, hashing and the text form depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class CLUtils(
  val base: Optional<ControllerCharacteristics> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CLUtils) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesSingleItemSectionInput(base=" + base + ")"
  }
}
