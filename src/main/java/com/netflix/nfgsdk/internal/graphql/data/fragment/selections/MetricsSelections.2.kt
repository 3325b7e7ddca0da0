/*
 * Builds the field tree that a GraphQL fragment requests, as read-only lists of Apollo compiled
 * selections, and hands out its root through selections(). Each object-typed field points to a
 * child list through selections(). Each inline fragment limits a child list to one concrete type.
 * Field names and type conditions come from string-table lookups at initialization, not literals.
 * Kotlin initializes the private vals once, top to bottom, when the object is first touched. That
 * is why every list is declared below the lists it nests: a list declared above would still be
 * uninitialized when read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ArgumentFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.ArgumentParentType
import com.netflix.nfgsdk.internal.graphql.data.type.AuxiliaryScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.FragmentParentType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import com.netflix.nfgsdk.internal.graphql.data.type.NestedParentType
import com.netflix.nfgsdk.internal.graphql.data.type.PairedScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.StatRecord
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/** Compiled GraphQL selection set of a fragment, built once on first access. */
object MetricsSelections {
  /**
   * Single nullable leaf field, meaning the type is not wrapped in notNull(). It is the child list
   * of the argument-taking field below.
   */
  private val metricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringTableAdapterE.lookupString(1261),
      ScalarFieldType.Companion.getType()
    ).build()
  )

  /**
   * The argument's value is a CompiledVariable, not a literal. It is filled from the operation's
   * variables when the query runs, so callers must supply that variable.
   */
  private val getMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.readString(9468),
      type = ArgumentFieldType.Companion.getType()
    ).arguments(listOf(
      CompiledArgument(
        StringTable5.decodeString(9454),
        CompiledVariable(StringTableAdapterF.decodeString(7345))
      )
    )).selections(
      selections = metricSelections
    ).build()
  )

  /**
   * Nullable leaf that becomes the only child of the object field in setSelections.
   */
  private val putMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable9.getString(842),
      type = ScalarFieldType.Companion.getType()
    ).build()
  )

  /**
   * Object-typed field whose result is read only through putMetricSelections.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.decodeString(4207),
      type = LeaderboardsApi.type
    ).selections(
      selections = putMetricSelections
    ).build()
  )

  /**
   * Four leaf fields for one concrete type. Only the last is notNull(), so the first three may be
   * absent or null in a response.
   */
  private val equalsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.decodeString(10381),
      type = PairedScalarType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterA.getString(10382),
      type = PairedScalarType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterA.lookupString(10372),
      type = ScalarFieldType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterB.getString(10380),
      type = AuxiliaryScalarType.Companion.getType().notNull()
    ).build()
  )

  /**
   * Leaf list for the second fragment branch in isValidSelections. It is built from the same
   * lookup as getMetricsSelections but is a separate list instance.
   */
  private val toStringSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable6.getString(4372),
      type = ScalarFieldType.Companion.getType()
    ).build()
  )

  /**
   * Polymorphic selection: one always-present non-null field, then two inline fragments. In each
   * fragment, typeCondition equals its only possibleTypes entry. An object of the first type
   * therefore gets the four fields of equalsSelections, one of the second type gets
   * toStringSelections, and any other type gets only the leading field.
   */
  private val isValidSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable7.getString(6510),
      type = ScalarFieldType.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringTable7.stringAt(10286),
      possibleTypes = listOf(StringTable7.stringAt(10286))
    ).selections(
      selections = equalsSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringTable3.readString(10287),
      possibleTypes = listOf(StringTable3.readString(10287))
    ).selections(
      selections = toStringSelections
    ).build()
  )

  /**
   * Wraps the polymorphic isValidSelections under a single object field. That lets
   * createSelections nest it one level deeper.
   */
  private val setIsValidSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable3.getString(10304),
      type = StatRecord.type
    ).selections(
      selections = isValidSelections
    ).build()
  )

  /**
   * Same field as toStringSelections, kept as its own list for the second branch of
   * createSelections.
   */
  private val getMetricsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable6.getString(4372),
      type = ScalarFieldType.Companion.getType()
    ).build()
  )

  /**
   * Same shape as isValidSelections, one level up. Trace: an object matching the first fragment
   * type yields the field in setIsValidSelections. That field's value then goes through
   * isValidSelections, and a match there reaches equalsSelections, so one path spans two type
   * checks.
   */
  private val createSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable7.getString(6510),
      type = ScalarFieldType.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringTable3.fetchString(10333),
      possibleTypes = listOf(StringTable3.fetchString(10333))
    ).selections(
      selections = setIsValidSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringTableAdapterC.resolveString(10334),
      possibleTypes = listOf(StringTableAdapterC.resolveString(10334))
    ).selections(
      selections = getMetricsSelections
    ).build()
  )

  /**
   * Two non-null leaf fields, selected under the TimeZone.type() field at the bottom of the root
   * list.
   */
  private val collectorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable6.resolveString(6964),
      type = ScalarFieldType.Companion.getType().notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTable4.stringAt(10298),
      type = ScalarFieldType.Companion.getType().notNull()
    ).build()
  )

  /**
   * Root list returned by selections(). It has two non-null fields, five nullable leaves, and four
   * object fields, and those four nest all the other lists above. Changing a child list therefore
   * changes what this whole fragment requests.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterF.lookupString(10343),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterE.fetchString(586),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterF.decodeString(30),
      type = ScalarFieldType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTable4.readString(10344),
      type = AuxiliaryScalarType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTable4.resolveString(10345),
      type = AuxiliaryScalarType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterB.textAt(10346),
      type = AuxiliaryScalarType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterD.textAt(10347),
      type = ScalarFieldType.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = StringTable5.lookupString(4803),
      type = ArgumentParentType.Companion.getType()
    ).selections(
      selections = getMetricSelections
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterB.stringAt(6959),
      type = NestedParentType.Companion.getType()
    ).selections(
      selections = setSelections
    ).build(),
    CompiledField.Builder(
      name = StringTable6.resolveString(10348),
      type = FragmentParentType.Companion.getType()
    ).selections(
      selections = createSelections
    ).build(),
    CompiledField.Builder(
      name = StringTableAdapterF.fetchString(6515),
      type = TimeZone.type()
    ).selections(
      selections = collectorSelections
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = snapshotSelections
}
