package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The leaderboard entries fragment the entries operations spread (written from their reads): the
 * page info and the edges, each node a [LeaderboardEntry].
 */
data class LeaderboardEntries(
  val pageInfo: PageInfo,
  val edges: List<Edge>?,
) : Fragment.Data {
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class Edge(
    val node: Node,
  )

  data class Node(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry,
  )
}
