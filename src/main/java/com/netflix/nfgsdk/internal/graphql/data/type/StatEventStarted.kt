/*
 * Holds three optional string inputs and gives them value-based equality, hashing and text form,
 * so instances with equal Optional wrappers compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class StatEventStarted (
  val iTunesIdentifier: Optional<String?> = Optional.Absent,
  val locale: Optional<String?> = Optional.Absent,
  val storeCountry: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatEventStarted) return false
    if (iTunesIdentifier != other.iTunesIdentifier) return false
    if (locale != other.locale) return false
    if (storeCountry != other.storeCountry) return false
    return true
  }

  /**
   * Folds field hashes with multiplier 31 over the same three fields equals checks, so equal
   * instances always hash alike; Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = iTunesIdentifier.hashCode()
    result = 31 * result + locale.hashCode()
    result = 31 * result + storeCountry.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPSignupOptions(iTunesIdentifier=$iTunesIdentifier, locale=$locale, storeCountry=$storeCountry)"
  }
}
