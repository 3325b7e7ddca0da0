/*
 * Holds an optional ControllerCharacteristics as base, defaulting to Optional.Absent, behind a
 * private constructor; equals, hashCode and toString all read base only, so its hash is exactly
 * the hash of base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class CloudSaveDbRecord private constructor(
  val base: Optional<ControllerCharacteristics> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CloudSaveDbRecord) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesListSectionInput(base=" + base + ")"
  }
}
