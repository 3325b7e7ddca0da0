/*
 * Describes a page of sections for Apollo: __typename, a fragment shared by the listed page types,
 * and a sections connection paged with the variables rowCursor, rows and pageVersion. Each section
 * edge uses the selections from SystemMetrics.diff(), and each page uses those from
 * SystemMetricsLoggerDelegate.selections(); both are read once when this object initializes. The
 * edge, paging and list selections are built first and nested into sections, which
 * CompositeMetrics returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AccessApi
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionConnection
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

object wtf {
  /**
   * Edges are matched by __typename against a single PinotSectionEdge fragment.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = createInterfaceProxy.type.notNull()
        ).build(), 
    CompiledFragment.Builder(
        typeCondition = "PinotSectionEdge",
        possibleTypes = listOf("PinotSectionEdge")
          ).selections(SystemMetrics.diff()).build())

  /**
   * Standard cursor paging. The cursors are nullable strings, while both has-page flags are
   * non-null booleans.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "startCursor",
        type = createInterfaceProxy.type
        ).build(), 
    CompiledField.Builder(
        name = "endCursor",
        type = createInterfaceProxy.type
        ).build(), 
    CompiledField.Builder(
        name = "hasNextPage",
        type = nativeInvoke.set().notNull()
        ).build(), 
    CompiledField.Builder(
        name = "hasPreviousPage",
        type = nativeInvoke.set().notNull()
        ).build())

  /**
   * totalCount is non-null. The edges list itself may be null, but any edge in it is non-null.
   */
  private val sectionList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "totalCount",
        type = onReceive.diff().notNull()
        ).build(), 
    CompiledField.Builder(
        name = "edges",
        type = AccessApi.type.notNull().list()
        ).selections(edges).build(), 
    CompiledField.Builder(
        name = "pageInfo",
        type = PlayerAccessCheckEnd.type.notNull()
        ).selections(pageInfo).build())

  /**
   * The fragment applies to any of the fourteen concrete page types named here. A page of another
   * type gets only __typename and sections.
   */
  private val sections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = createInterfaceProxy.type.notNull()
        ).build(), 
    CompiledFragment.Builder(
        typeCondition = "PinotSectionListPage",
        possibleTypes = listOf("CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
            "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage",
            "PinotDefaultHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage",
            "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
            "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")
          ).selections(SystemMetricsLoggerDelegate.selections()).build(), 
    CompiledField.Builder(
        name = "sections",
        type = PinotSectionConnection.type
        ).arguments(listOf(
          CompiledArgument(
            name = "after",
            value = CompiledVariable("rowCursor")
          ), 
          CompiledArgument(
            name = "first",
            value = CompiledVariable("rows")
          ), 
          CompiledArgument(
            name = "pageVersion",
            value = CompiledVariable("pageVersion")
          )
        )).selections(sectionList).build())

  @JvmStatic
  public fun CompositeMetrics(): List<CompiledSelection> = sections
}
