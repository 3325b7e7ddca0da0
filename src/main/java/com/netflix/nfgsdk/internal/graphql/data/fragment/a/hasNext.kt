/*
 * Holds the compiled selections for a small fragment made of a non-null __typename and a value
 * string that is not wrapped in notNull. The list is created once, and getMetric returns it
 * unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

public object hasNext {
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "value",
        type = createInterfaceProxy.type
      ).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = rootSelections
}
