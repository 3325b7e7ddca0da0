package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityEdgeType
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

/**
 * The selections of the PinotEntityConnection fragment (a section's entities), as its adapter reads them:
 * totalCount, the edges' cursor and node, and the page info. The node's UI entity treatment selections are
 * not held by any file (see the README); the node selects its __typename.
 */
object getLatestDiff {
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = createInterfaceProxy.type.notNull()).build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "cursor", type = createInterfaceProxy.type.notNull()).build(),
    CompiledField.Builder(name = "node", type = PinotEntityEdgeType.type()).selections(node).build()
  )

  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "endCursor", type = createInterfaceProxy.type).build(),
    CompiledField.Builder(name = "hasNextPage", type = nativeInvoke.set().notNull()).build(),
    CompiledField.Builder(name = "hasPreviousPage", type = nativeInvoke.set().notNull()).build()
  )

  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "totalCount", type = onReceive.diff().notNull()).build(),
    CompiledField.Builder(name = "edges", type = PinotEntityEdgeType.type().notNull().list()).selections(edges).build(),
    CompiledField.Builder(name = "pageInfo", type = PinotEntityConnectionType.type().notNull()).selections(pageInfo).build()
  )

  @JvmStatic
  fun getMetric(): List<CompiledSelection> = root
}
