/*
 * Holds Apollo fragment data for one edge: a required id and cursor, plus a nullable node that
 * wraps a __typename and a nullable invoke value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as invoke

data class nativeInvoke(
  val id: String,
  val cursor: String,
  val node: Node?,
) : Fragment.Data {
  override fun toString(): String = "PinotSectionEdge(id=$id, cursor=$cursor, node=$node)"

  data class Node(
    val __typename: String,
    val pinotSectionData: invoke?,
  )
}
