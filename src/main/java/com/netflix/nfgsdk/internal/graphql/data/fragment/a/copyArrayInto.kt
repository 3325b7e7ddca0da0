/*
 * Gives the single-item section a fixed selection tree: an entity field whose only sub-selection
 * is a non-null type name, built once and returned by diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityEdgeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

/** The single-item section's selections (its entity), as its adapter reads them; the entity selects its __typename. */
object copyArrayInto {
  private val entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = createInterfaceProxy.type.notNull()).build()
  )

  /**
   * Built after entity, which it nests; the entity field itself stays nullable.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "entity", type = PinotEntityEdgeType.type()).selections(entity).build()
  )

  @JvmStatic
  fun diff(): List<CompiledSelection> = root
}
