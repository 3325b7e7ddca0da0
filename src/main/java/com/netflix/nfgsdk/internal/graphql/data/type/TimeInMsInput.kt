/*
 * Models a GraphQL input with one required, non-null string field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public data class TimeInMsInput(
  public val playerId: String,
) {
  public override fun toString(): String = "NGPPlayerPrivacy_RemovePlayerBlockInput(playerId=$playerId)"
}
