/*
 * Holds a fixed, precompiled GraphQL selection tree for one field, entities, in two levels. root
 * declares the field and its arguments and nests the entities list as its sub-selection, which
 * diff() then hands out.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

/** The list section's selections: its entities (the entity connection), paged by the query's variables as the carousel's are. */
object addMetricsCollector {
  /**
   * __typename is non-null and always selected, so the response can be matched to its concrete
   * type; the fragment's fields, taken from getLatestDiff.getMetric(), apply only when that type
   * is PinotEntityConnection.
   */
  private val entities: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = createInterfaceProxy.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "PinotEntityConnection", possibleTypes = listOf("PinotEntityConnection"))
      .selections(getLatestDiff.getMetric()).build()
  )

  /**
   * Every argument is bound to a variable rather than a literal, so the same tree serves every
   * page. The field type is not wrapped in notNull, so entities may come back null.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "entities", type = PinotEntityConnectionType.type())
      .arguments(listOf(
        CompiledArgument("after", CompiledVariable("entityCursor")),
        CompiledArgument("first", CompiledVariable("cols")),
        CompiledArgument("sectionVersion", CompiledVariable("sectionVersion"))
      ))
      .selections(entities).build()
  )

  /**
   * JvmStatic lets Java call addMetricsCollector.diff() without INSTANCE. The list is built once
   * when the object initialises, so each call returns that same instance.
   */
  @JvmStatic
  fun diff(): List<CompiledSelection> = root
}
