/*
 * Builds a nested Apollo compiled-selection tree for one root field typed [DeepLinkInput] once,
 * when the object is first accessed, and hands it out through root(). The tree is assembled
 * bottom-up in init: traceEventSelections nests inside keyedTraceEventSelections, which nests
 * inside deepLinkInputSelections, which becomes the children of the single root field. Each inner
 * level pairs a plain field with a branch, and the inline-fragment branches apply only when the
 * response object's typename equals their typeCondition.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

/**
 * Compiled selection sets for the root field of type [DeepLinkInput], which takes one variable argument.
 */
object DeepLinkInputSelections {
  /**
   * Innermost level: a required string field plus an inline fragment whose children come from
   * MetricsSelections.selections; its possibleTypes list holds only the typeCondition itself.
   */
  private val traceEventSelections: List<CompiledSelection>

  /**
   * Middle level: a non-null scalar field and a nullable TraceEventFormatTypeX field whose
   * children are traceEventSelections.
   */
  private val keyedTraceEventSelections: List<CompiledSelection>

  private val deepLinkInputSelections: List<CompiledSelection>

  /**
   * Single-element list: one root field with one argument bound to an operation variable.
   */
  private val rootSelections: List<CompiledSelection>

  /**
   * Assignment order is forced because each list reads the one assigned before it through
   * selections(), and Kotlin rejects reading a val in init before it is assigned, so a new level
   * must be added below the lists it nests.
   */
  init {
    traceEventSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTableAdapterD.fetchString(6510),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
                            .let {
                              // notNull wraps the type in a non-null marker, so this field is
                              // declared non-nullable, unlike the TraceEventFormatTypeX field
                              // further down.
                              it.notNull()
                            },
                )
                .build(),
            CompiledFragment.Builder(
                    typeCondition = StringTable7.fetchString(6754),
                    possibleTypes =
                        listOf(
                            StringTable7.fetchString(6754),
                        ),
                )
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.MetricsSelections.selections)
                .build(),
        )
    keyedTraceEventSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTableAdapterD.decodeString(30),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType
                            .let {
                              it.notNull()
                            },
                )
                .build(),
            CompiledField.Builder(
                    name = StringTable3.decodeString(6755),
                    type =
                        TraceEventFormatTypeX.type(),
                )
                .selections(traceEventSelections)
                .build(),
        )
    // Same shape as traceEventSelections: the same string-field name lookup, then a fragment whose
    // children are keyedTraceEventSelections.
    deepLinkInputSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTableAdapterD.fetchString(6510),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
                            .let {
                              it.notNull()
                            },
                )
                .build(),
            CompiledFragment.Builder(
                    typeCondition = StringTable4.decodeString(6520),
                    possibleTypes =
                        listOf(
                            StringTable4.decodeString(6520),
                        ),
                )
                .selections(keyedTraceEventSelections)
                .build(),
        )
    // The argument name and the variable name come from separate lookups; the value is a
    // CompiledVariable, so it is taken from the operation's variables when the field is resolved
    // rather than fixed here.
    rootSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTableAdapterF.readString(6521),
                    type =
                        DeepLinkInput.type,
                )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTable9.loadString(4182),
                            value =
                                CompiledVariable(
                                    name = StringTable2.loadString(4182),
                                ),
                        ),
                    ),
                )
                .selections(deepLinkInputSelections)
                .build(),
        )
  }

  /**
   * Every call returns the same list instance built in init, so a change made to it through a cast
   * would be seen by all later callers.
   */
  fun root(): List<CompiledSelection> = rootSelections
}
