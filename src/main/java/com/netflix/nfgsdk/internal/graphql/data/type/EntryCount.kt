/*
 * Holds the optional fields of an Apollo GraphQL input object, and each field defaults to
 * Optional.Absent, so callers set only what they send.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * In Apollo, Optional.Absent leaves a field out of the request, while Optional.Present(null) sends
 * an explicit null.
 */
public data class EntryCount(
  public val gameId: Optional<String?> = Optional.Absent,
  public val playerProfileId: Optional<String?> = Optional.Absent,
  public val playerUCID: Optional<String?> = Optional.Absent,
  public val gameHandle: Optional<String?> = Optional.Absent,
  public val gameName: Optional<String?> = Optional.Absent,
  public val reason: Optional<String?> = Optional.Absent,
  public val isInappropriateBehavior: Optional<Boolean?> = Optional.Absent,
  public val isInappropriateGameHandle: Optional<Boolean?> = Optional.Absent,
) {
  /**
   * Builds its text by plain concatenation, listing all eight fields in declaration order.
   */
  public override fun toString(): String =
      "SubmitGameModerationInput(gameId=" + gameId + ", playerProfileId=" + playerProfileId +
      ", playerUCID=" + playerUCID + ", gameHandle=" + gameHandle + ", gameName=" + gameName +
      ", reason=" + reason + ", isInappropriateBehavior=" + isInappropriateBehavior +
      ", isInappropriateGameHandle=" + isInappropriateGameHandle + ")"
}
