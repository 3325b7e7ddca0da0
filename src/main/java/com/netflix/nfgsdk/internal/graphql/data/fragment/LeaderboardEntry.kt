package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The leaderboard entry fragment: position, rank, the stat value and the player (its PlayerFields
 * read from the same object after its __typename).
 */
data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player,
) : Fragment.Data {
  data class Player(
    val typename: String,
    val playerFields: PlayerFields,
  )
}
