/*
 * Wraps one optional base field for a GraphQL input, and equality and hashing follow only that
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ActionWithStructuredTracked(
  val base: Optional<Share> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(base=$base)"

  override fun hashCode(): Int = base.hashCode()

  /**
   * The identity check comes first, then the type check, then a single value comparison of base.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionWithStructuredTracked) return false
    if (base != other.base) return false
    return true
  }
}
