/*
 * Selects key and url, both typed by createInterfaceProxy.type without notNull, so either may be
 * null. ContextualArtworkSelections nests this under its Image fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object KeyUrlSelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = createInterfaceProxy.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = createInterfaceProxy.type
    ).build()
  )
}
