/*
 * Holds an optional base value as a GraphQL input object, with value equality: two instances are
 * equal and hash alike exactly when their base fields match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput as ArtworkButtonBaseInput
import com.apollographql.apollo3.api.Optional

class ArtworkButtonInput(
    val base: Optional<ArtworkButtonBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArtworkButtonInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "Ab67034_PinotCapabilitiesArtworkButtonInput(base=$base)"
}
