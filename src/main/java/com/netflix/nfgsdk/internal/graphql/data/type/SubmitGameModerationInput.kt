/*
 * Moderation report input holding ids, handle, name, reason and two behavior flags. Each field is
 * Optional and Absent by default, so unset fields are left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class SubmitGameModerationInput(
  val gameId: Optional<String> = Optional.Absent,
  val playerProfileId: Optional<String> = Optional.Absent,
  val playerUCID: Optional<String> = Optional.Absent,
  val gameHandle: Optional<String> = Optional.Absent,
  val gameName: Optional<String> = Optional.Absent,
  val reason: Optional<String> = Optional.Absent,
  val isInappropriateBehavior: Optional<Boolean> = Optional.Absent,
  val isInappropriateGameHandle: Optional<Boolean> = Optional.Absent
)
