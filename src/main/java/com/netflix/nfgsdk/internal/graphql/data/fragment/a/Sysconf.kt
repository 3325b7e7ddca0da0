/*
 * Declares the selection set for one GraphQL type for the Apollo runtime: a non-null field
 * requested on every object, plus three inline fragments, each limited to a single concrete type
 * and carrying its own field list. The three per-type lists are built first, and the combined
 * getMetric list refers to them, so their declaration order matters. getMetric() returns that
 * combined list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import unnamed.StringTable1
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "Unused"
)
public object Sysconf {
  /**
   * Fields selected only when the object matches the first type condition in getMetric; all three
   * are non-null, and the last two share the type returned by onReceive.diff().
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTable1.decodeString(7030), 
        type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
    CompiledField.Builder(
        name = StringTableAdapterF.lookupLabel3(10115), 
        type = onReceive.diff().notNull()
        ).build(),
    CompiledField.Builder(
        name = StringTable1.decodeString(10523), 
        type = onReceive.diff().notNull()
        ).build()
  )

  /**
   * set and putMetric hold the same single non-null field; each feeds a different inline fragment
   * below.
   */
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTableAdapterC.lookupLabel2(6510), 
        type = createInterfaceProxy.type.notNull()
        ).build()
  )

  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTableAdapterC.lookupLabel2(6510), 
        type = createInterfaceProxy.type.notNull()
        ).build()
  )

  /**
   * typeCondition and possibleTypes use the same lookup in each fragment, so each fragment matches
   * exactly one type and adds its list only for that type.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTableAdapterC.lookupLabel2(6510), 
        type = createInterfaceProxy.type.notNull()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTableAdapterF.lookupLabel2(7108),
        possibleTypes = listOf(StringTableAdapterF.lookupLabel2(7108))
        ).selections(
        selections = diff
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTable1.decodeString4(7025),
        possibleTypes = listOf(StringTable1.decodeString4(7025))
        ).selections(
        selections = set
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTableAdapterF.lookupLabel2(7106),
        possibleTypes = listOf(StringTableAdapterF.lookupLabel2(7106))
        ).selections(
        selections = putMetric
        ).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = getMetric
}
