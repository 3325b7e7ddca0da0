/*
 * Wraps one optional Share field, base, left as Optional.Absent unless given, behind a private
 * constructor; equality, hashing and the text form depend on that field only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class BlockStatusAsync private constructor(
  val base: Optional<Share> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlockStatusAsync) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(base=" + base + ")"
  }
}
