/*
 * Input value carrying one required player id; equality and hashing compare only playerId.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPPlayerPrivacy_RemovePlayerBlockInput(
  val playerId: String,
)
