/*
 * Builds a fixed Apollo compiled-selection tree for one root field, its argument and the fields
 * nested under it, which the Apollo runtime walks when it reads or writes a response for this
 * operation. The lists are declared leaves first. Kotlin initializes object properties in
 * declaration order, so a parent built before its child would see a null child list. Everything is
 * built once, the first time the object is touched, and the public selections property returns the
 * root list, diffSelections.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.CompositeSetResult
import com.netflix.nfgsdk.internal.graphql.`data`.type.FetchDirectionCompanion
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object CompositeSetSelections {
  /**
   * Leaf list for the first inline fragment in compositeSelections: a single string field that
   * must not be null.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7082),
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Leaf list for the second inline fragment; its field type has no notNull(), so a null value for
   * it is accepted.
   */
  private val putMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4372),
      type = FetchDirectionCompanion.Companion.type
    ).build()
  )

  /**
   * Every object gets the non-null string field first. Each inline fragment then takes its
   * typeCondition and its only possible type from the same call, so it adds its nested fields only
   * when the object is of that one concrete type.
   */
  private val compositeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(6510),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(7085),
      possibleTypes = listOf(
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(7085)
      )
    ).selections(
      selections = setSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(7086),
      possibleTypes = listOf(
        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(7086)
      )
    ).selections(
      selections = putMetricSelections
    ).build()
  )

  /**
   * The root field has type CompositeSetResult with no notNull(), so it may be null. Its one
   * argument is a CompiledVariable, whose value is looked up in the operation's variables at run
   * time. In Apollo's normalized cache the argument values form part of the field's cache key, so
   * different variable values are stored separately.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7087),
      type = CompositeSetResult.Companion.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7082),
          value = CompiledVariable(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7082))
        )
      )
    ).selections(
      selections = compositeSelections
    ).build()
  )

  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = diffSelections
}
