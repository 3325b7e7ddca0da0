/*
 * Holds the compiled selection tree for a metrics response, made of two root fields. The first
 * reaches a container field with achievement entries, and the second selects a small set of metric
 * fields. Each entry selects two required scalars and an aliased field that takes a variable
 * argument and selects two optional scalars. The public root list is the entry point into the
 * tree.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ParameterizedObject
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

// Compiled response selections, built from the innermost fields outwards.
object MetricSelections {
  /**
   * Neither leaf field is wrapped in notNull(), so both are declared as nullable.
   */
  private val metricValues = listOf(
    CompiledField.Builder(
      name = u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1261),
      type = com.netflix.nfgsdk.internal.graphql.data.type.CommonScalar.type
    )
    .build(),
    CompiledField.Builder(
      name = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(1510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.CommonScalar.type
    )
    .build()
  )

  /**
   * The first two fields are wrapped in notNull() and so are required, while the third is
   * nullable. The third field also carries an alias, which becomes its key in the response while
   * its name stays the schema field being asked for. Its single argument is bound to a variable,
   * so the value is filled in per request.
   */
  private val achievements = listOf(
    CompiledField.Builder(
      name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4230),
      type = com.netflix.nfgsdk.internal.graphql.data.type.PrimaryScalar.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5392),
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7007),
      type = ParameterizedObject.type
    )
    .alias(_u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(7296))
    .arguments(listOf(
      CompiledArgument(u6c9u6dbu6c2u6dau6c3.`_۵_ۇۚ۷۵_`(6907),
      CompiledVariable(u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(7297)))
    ))
    .selections(metricValues)
    .build()
  )

  /**
   * Wraps the achievement entries in one ContainerObject field. Because it reads achievements, it
   * must stay declared after that list: object properties initialize top to bottom, and an earlier
   * reference would see null.
   */
  private val achievementListSelections = listOf(
    CompiledField.Builder(
      name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1585),
      type = com.netflix.nfgsdk.internal.graphql.data.type.ContainerObject.type
    )
    .selections(achievements)
    .build()
  )

  /**
   * Holds one required field and one optional field, both of the same scalar type.
   */
  private val metricFieldSelections = listOf(
    CompiledField.Builder(
      name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.CommonScalar.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(3735),
      type = com.netflix.nfgsdk.internal.graphql.data.type.CommonScalar.type
    )
    .build()
  )

  /**
   * The two root fields: the first nests down through the container to the achievement entries,
   * and the second selects the metric fields directly.
   */
  private val metricsSelections = listOf(
    CompiledField.Builder(
      name = _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(7298),
      type = GuestModeSetupEnd.metric
    )
    .selections(achievementListSelections)
    .build(),
    CompiledField.Builder(
      name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7299),
      type = com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1.type
    )
    .selections(metricFieldSelections)
    .build()
  )

  /**
   * Points at the same list as metricsSelections rather than a copy, so both names refer to one
   * tree.
   */
  val root: List<CompiledSelection> = metricsSelections
}
