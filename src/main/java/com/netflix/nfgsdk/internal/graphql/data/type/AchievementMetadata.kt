/*
 * An input wrapper whose base field, from outside the class, can only be Optional.Absent. The
 * primary constructor is private, and the public one passes Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class AchievementMetadata private constructor(
  val base: Optional<BridgeMessageDirection>,
) {
  constructor() : this(Optional.Absent)

  /**
   * Equality and the hash depend on base alone, so every instance built with the public
   * constructor equals every other one.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementMetadata) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesExtraSmallSectionTreatmentInput(base=$base)"
}
