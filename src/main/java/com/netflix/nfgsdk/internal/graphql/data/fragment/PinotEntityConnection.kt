package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A section's entities (the list, carousel and gallery sections' `entities`), as ConnectionFieldsAdapter reads
 * them: the total count, the edges (each a cursor and a node holding the UI entity) and the page info.
 */
data class PinotEntityConnection(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: PageInfo,
) : Fragment.Data {
  data class Edge(
    val cursor: String,
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val pinotUIEntity: PinotUIEntity?,
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
  )
}
