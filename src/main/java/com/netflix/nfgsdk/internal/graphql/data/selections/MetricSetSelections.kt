/*
 * Builds, once on first use, the compiled selection tree of one GraphQL operation. Its root object
 * field leads through an inline fragment to a scalar and a non-null list of objects. Lists are
 * declared from the innermost outward. fragmentSelections, made of four fragments taken from
 * shared fragment classes, is the body of a field in setFields. setFields is the per-element
 * selection of the list field in nestedFields, and nestedFields sits under the only fragment in
 * rootFragments. rootFragments is the child set of the root field that selections() returns. All
 * four shared fragment lists are read during initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.a.ProcFileReader as TimeZoneDetailFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.a.start as TimeZoneEntryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.a.CpuFrequencyMetricsCollectorInitializer as TimeZoneExtraFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.a.skipPast as TimeZoneSummaryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString as CommonScalar
import com.netflix.nfgsdk.internal.graphql.`data`.type.Exclusive
import com.netflix.nfgsdk.internal.graphql.`data`.type.NGPCurrentPlayer as ExclusiveContainer
import com.netflix.nfgsdk.internal.graphql.`data`.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.`data`.type.InterfaceProxyHelper as RequiredScalar
import com.netflix.nfgsdk.internal.graphql.`data`.type.TimeZone
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/** Compiled GraphQL selection sets of one operation, built once in declaration order. */
object MetricSetSelections {
  /**
   * A scalar plus four inline fragments that share one type condition (key 6511) and differ only
   * in their bodies, which come from four shared fragment classes. An object that matches one of
   * them matches all four, so its result gathers fields from every body.
   */
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(6510),
      type = CommonScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511),
      possibleTypes = listOf(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511))
    ).selections(
      selections = TimeZoneEntryFragmentSelections.putMetric()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511),
      possibleTypes = listOf(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511))
    ).selections(
      selections = TimeZoneDetailFragmentSelections.set()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511),
      possibleTypes = listOf(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511))
    ).selections(
      selections = TimeZoneSummaryFragmentSelections.getMetric()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511),
      possibleTypes = listOf(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(6511))
    ).selections(
      selections = TimeZoneExtraFragmentSelections.putMetric()
    ).build()
  )

  /**
   * A non-null MaturityLevel field with no sub-selection, then a non-null TimeZone object field
   * whose body is fragmentSelections.
   */
  private val setFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(7229),
      type = MaturityLevel.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4192),
      type = TimeZone.type().notNull()
    ).selections(
      selections = fragmentSelections
    ).build()
  )

  /**
   * The second field's type is built inside out: Exclusive, then notNull, list and notNull again,
   * giving a non-null list of non-null Exclusive elements. setFields applies to each element. The
   * first field is a non-null scalar of RequiredScalar.scalarType.
   */
  private val nestedFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(590),
      type = RequiredScalar.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(7230),
      type = Exclusive.type.notNull().list().notNull()
    ).selections(
      selections = setFields
    ).build()
  )

  /**
   * A leading non-null scalar (key 6510, as in fragmentSelections), then one inline fragment (key
   * 6576) whose body is nestedFields. Only objects matching that type condition contribute the
   * list.
   */
  private val rootFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(6510),
      type = CommonScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6576),
      possibleTypes = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6576))
    ).selections(
      selections = nestedFields
    ).build()
  )

  /**
   * The single nullable root field, of type ExclusiveContainer. Unlike the root fields of the
   * other two objects, it takes no arguments.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6577),
      type = ExclusiveContainer.type
    ).selections(
      selections = rootFragments
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
