/*
 * Assembles, on first use of the object, the compiled selection tree for one GraphQL operation.
 * Its root field takes a variable argument and fans out through inline fragments to nested
 * objects. Lists are declared leaf-first: metricSelections feeds metricField, and
 * argumentSelections feeds eventFields. Both of those become fragment bodies in
 * fragmentSelections, which is the child set of the root field in rootSelections, the list that
 * selections() returns. One branch reuses the list from
 * NotificationDetailFragmentSelections.selections(), which is read during this initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections.SecondarySelections as NotificationDetailFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString as CommonScalar
import com.netflix.nfgsdk.internal.graphql.`data`.type.Account as NotificationDetail
import com.netflix.nfgsdk.internal.graphql.`data`.type.LocalizedStringType as NotificationLookup
import com.netflix.nfgsdk.internal.graphql.`data`.type.SocialNotificationBaseEvent
import com.netflix.nfgsdk.internal.graphql.`data`.type.SocialNotificationPresented
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/** Compiled GraphQL selection sets of one operation, built once in declaration order. */
object MetricSelections {
  /**
   * A scalar field followed by an inline fragment whose body is borrowed from
   * NotificationDetailFragmentSelections.selections(), so changes there alter what this operation
   * reads under metricField.
   */
  private val metricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(6510),
      type = CommonScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(6549),
      possibleTypes = listOf(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(6549))
    ).selections(
      selections = NotificationDetailFragmentSelections.selections()
    ).build()
  )

  /**
   * A single object field of type NotificationDetail, wrapped with notNull(), whose sub-selection
   * is metricSelections; this list is the body of the first fragment in fragmentSelections.
   */
  private val metricField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(5334),
      type = NotificationDetail.type.notNull()
    ).selections(
      selections = metricSelections
    ).build()
  )

  /**
   * A nullable string field with one argument whose value is a CompiledVariable, so it is filled
   * from the operation's variables. The argument name and the variable name both use key 406, but
   * through different lookup calls.
   */
  private val argumentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(1255),
      type = CommonScalar.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(406),
          value = CompiledVariable(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(406))
        )
      )
    ).build()
  )

  /**
   * The first field is a non-null SocialNotificationPresented value with no sub-selection. The
   * second is a nullable NotificationLookup field that selects argumentSelections.
   */
  private val eventFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(1219),
      type = SocialNotificationPresented.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = _u6e3u6d0u6f7u6cdu6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6692),
      type = NotificationLookup.type()
    ).selections(
      selections = argumentSelections
    ).build()
  )

  /**
   * The same leading scalar key (6510) as metricSelections, then two fragments with different type
   * conditions (keys 7224 and 7225). Each matching type gets its own branch: one reaches
   * metricField, the other eventFields.
   */
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(6510),
      type = CommonScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(7224),
      possibleTypes = listOf(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(7224))
    ).selections(
      selections = metricField
    ).build(),
    CompiledFragment.Builder(
      typeCondition = u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7225),
      possibleTypes = listOf(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7225))
    ).selections(
      selections = eventFields
    ).build()
  )

  /**
   * The nullable root field of type SocialNotificationBaseEvent. It takes one argument bound to an
   * operation variable, and key 7082 names both the argument and the variable through different
   * lookup calls.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(7227),
      type = SocialNotificationBaseEvent.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(7082),
          value = CompiledVariable(u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7082))
        )
      )
    ).selections(
      selections = fragmentSelections
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
