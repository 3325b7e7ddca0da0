/*
 * Value holder for a required, non-null playerId string; two instances are equal, and hash alike,
 * exactly when their playerId strings match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class NetflixTraceEventTypeTiming(
  val playerId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetflixTraceEventTypeTiming) return false

    if (playerId != other.playerId) return false

    return true
  }

  override fun hashCode(): Int =
      playerId.hashCode()

  override fun toString(): String = "NGPFriendship_RemoveFriendInput(playerId=$playerId)"
}
