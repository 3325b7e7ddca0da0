/*
 * Wraps a single player id as an input value, and equality, hashing and the string form depend on
 * that one field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class AddPlayerBlockInput(
  public val playerId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddPlayerBlockInput) return false
    if (playerId != other.playerId) return false
    return true
  }

  override fun hashCode(): Int = playerId.hashCode()

  override fun toString(): String = "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"
}
