/*
 * An input wrapper with one optional field, base, that defaults to Optional.Absent when it is not
 * given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class AchievementActionType(
  val base: Optional<ErrorType> = Optional.Absent,
) {
  /**
   * Two instances are equal when their base values match, which includes both being Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementActionType) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesGamesSdkHomePageInput(base=$base)"
}
