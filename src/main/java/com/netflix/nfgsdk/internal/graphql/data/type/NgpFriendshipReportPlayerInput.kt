package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The report of a player, as the report sheet fills it: the reported player, the reasons ticked
 * (inappropriate handle, inappropriate behaviour), the details typed, and the game's version.
 */
public data class NgpFriendshipReportPlayerInput(
  public val playerId: String,
  public val inappropriateHandle: Boolean,
  public val inappropriateBehavior: Boolean,
  public val additionalInfo: String,
  public val appVersion: String?,
)
