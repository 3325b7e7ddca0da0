/*
 * Holds a required game id plus optional app and SDK versions as an input value. Equality, hashing
 * and the text form are all built from these three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class NoConnectionError(
  val gameId: Int,
  val appVersion: Optional<String>,
  val sdkVersion: Optional<String>
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoConnectionError) return false
    val e = other

    if (gameId != e.gameId) return false
    if (appVersion != e.appVersion) return false
    if (sdkVersion != e.sdkVersion) return false

    return true
  }

  /**
   * Folds the fields in declaration order with the multiplier 31: a gameId of 1 first gives 31 * 1
   * + appVersion's hash. It uses the same fields as equals, so equal objects always hash alike.
   */
  override fun hashCode(): Int {
      var result = gameId.hashCode()
      result = 31 * result + appVersion.hashCode()
      result = 31 * result + sdkVersion.hashCode()
      return result
  }

  override fun toString(): String {
      return "GrowthPlayerSupportUrlInput(gameId=$gameId, appVersion=$appVersion, sdkVersion=$sdkVersion)"
  }
}
