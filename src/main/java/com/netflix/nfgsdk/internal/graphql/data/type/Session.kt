/*
 * Holds one optional base value of type Share for a GraphQL input object, with equality and
 * hashing based on that value only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class Session(
  public val base: Optional<Share> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Session) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput(base=$base)"
}
