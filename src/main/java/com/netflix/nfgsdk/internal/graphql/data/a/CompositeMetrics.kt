/*
 * Holds the selection tree for one root field: a non-null createInterfaceProxy leaf taking one
 * argument whose value is read from an operation variable. It has no subselections or fragments,
 * and diff() returns the single list built when the object is first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTableAdapterE

object CompositeMetrics {
  /**
   * Because the argument is a CompiledVariable rather than a literal, this shared list stays the
   * same for every request; only the supplied variables differ.
   */
  private val diff: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable4.decodeString3(6556),
          type = (createInterfaceProxy.type
              as CompiledType).notNull() as CompiledType
      ).arguments(
          listOf(
            CompiledArgument(
                name = StringTableAdapterE.decodeString4(6557),
                value = CompiledVariable(
                    name = StringTable3.decodeString6(6558)
                )
            )
          )
      ).build()
  )

  /** Root field selections. */
  @JvmStatic
  fun diff(): List<CompiledSelection> = diff
}
