/*
 * Defines the compiled selection tree for a root field that must be non-null and takes one
 * argument bound to an operation variable. The returned object always reads a non-null string
 * field. Two inline fragments, each tied to a single concrete type, then add either a required
 * scalar field or a nullable string field. As in the other selection objects, child lists are
 * declared before the lists that nest them, so Kotlin's top-to-bottom initialization has them
 * ready, and selections exposes the root.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.DiscreteAction
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.InterfaceProxyHelper
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1

object DiffMetricSelections {
  /**
   * The field type is InterfaceProxyHelper.scalarType marked non-null. It is read only through the
   * first fragment in compositeSelections.
   */
  private val metricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(7052),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build()
  )

  /**
   * This string field is nullable, and it is read only when the object matches the second
   * fragment's type.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(6533),
      type = GraphQLString.type
    ).build()
  )

  /**
   * The non-null string field is selected for every object. Each fragment's typeCondition and its
   * possibleTypes entry come from the same call, so each fragment's extra field applies to exactly
   * that type.
   */
  private val compositeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(6510),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(7053),
      possibleTypes = listOf(
        u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(7053)
      )
    ).selections(
      selections = metricSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(7054),
      possibleTypes = listOf(
        _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(7054)
      )
    ).selections(
      selections = setSelections
    ).build()
  )

  /**
   * DiscreteAction.CompositeMetrics() is called once, while this list is built, and notNull()
   * makes the root field required. In CompositeSetSelections the root field is nullable instead.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(7055),
      type = DiscreteAction.CompositeMetrics().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(205),
          value = CompiledVariable(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(205))
        )
      )
    ).selections(
      selections = compositeSelections
    ).build()
  )

  /**
   * Returns the same root list instance every time, and Java can reach it as a static getter.
   */
  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = diffSelections
}
