/*
 * Defines the compiled selections for an entities connection field. Its arguments are bound to the
 * operation variables entityCursor, cols and sectionVersion. Inside the connection it always
 * requests __typename and applies the getLatestDiff selections only when the runtime type is
 * PinotEntityConnection. set returns the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnectionType

public object getSnapshot {
  private val entitiesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PinotEntityConnection",
        possibleTypes = listOf("PinotEntityConnection")
      ).selections(
        selections = getLatestDiff.getMetric()
      ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "entities",
        type = PinotEntityConnectionType.type()
      ).arguments(listOf(
        CompiledArgument("after", CompiledVariable("entityCursor")),
        CompiledArgument("first", CompiledVariable("cols")),
        CompiledArgument("sectionVersion", CompiledVariable("sectionVersion"))
      ))
      .selections(
      selections = entitiesSelections
      )
      .build()
  )

  @JvmStatic
  public fun set(): List<CompiledSelection> = rootSelections
}
