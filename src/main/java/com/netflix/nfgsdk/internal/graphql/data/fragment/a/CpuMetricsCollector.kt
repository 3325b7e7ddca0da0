/*
 * Defines a single-field compiled GraphQL selection whose nullable string field takes one argument
 * bound to an operation variable, so the value is supplied when the operation runs rather than
 * fixed in the selection. CpuFrequencyMetricsCollectorInitializer1 nests this list inside its
 * fragment spread, so a change here alters that fragment too.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as AppStateProvider
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC

/**
 * Compiled selection set of a GraphQL fragment; its field takes one variable argument.
 */
object CpuMetricsCollector {
  /**
   * The argument holds a reference to a variable by name, not a literal value.
   */
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterC.decodeString4(1255),
      type = AppStateProvider.type,
    )
      .arguments(
        listOf(
          CompiledArgument(
            name = StringTableAdapterA.decodeString5(406),
            value = CompiledVariable(
              name = StringTable8.decodeString0(406)
            )
          )
        )
      )
      .build()
  )

  @JvmStatic
  fun getMetric(): List<CompiledSelection> = set
}
