/*
 * Builds the compiled selection tree for a root field of PushNotificationResolved type that takes
 * one variable-bound argument. The object under it reads a required string field and then three
 * inline fragments. Each fragment is limited to a single concrete type and selects one more string
 * field. The five lists are declared leaves first, because Kotlin initializes object properties
 * top to bottom, and selections hands out the root list, getMetricsSelections.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.PushNotificationResolved
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

object SetMetricSelections {
  /**
   * The first fragment's extra field is a string that must be non-null.
   */
  private val putMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(6964),
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The second fragment's extra field is a nullable string.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(6533),
      type = GraphQLString.type
    ).build()
  )

  /**
   * Built with the same name call and type as diffSelections, but as a separate list used only by
   * the third fragment.
   */
  private val compositeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(6533),
      type = GraphQLString.type
    ).build()
  )

  /**
   * The non-null string field is read for every object. In each of the three fragments, the
   * typeCondition and the single possibleTypes entry come from the same call, so each fragment
   * adds its field only for that exact type.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(6510),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(7060),
      possibleTypes = listOf(
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(7060)
      )
    ).selections(
      selections = putMetricSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(7061),
      possibleTypes = listOf(
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(7061)
      )
    ).selections(
      selections = diffSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(7062),
      possibleTypes = listOf(
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(7062)
      )
    ).selections(
      selections = compositeSelections
    ).build()
  )

  /**
   * The root type has no notNull(), so the field may be null. The argument's name and the variable
   * it reads are produced by calls on two different helper classes.
   */
  private val getMetricsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(7064),
      type = PushNotificationResolved.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7065),
          value = CompiledVariable(_u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7065))
        )
      )
    ).selections(
      selections = setSelections
    ).build()
  )

  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = getMetricsSelections
}
