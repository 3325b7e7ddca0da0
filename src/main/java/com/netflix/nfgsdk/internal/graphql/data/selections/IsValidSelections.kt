/*
 * Builds, once on first use of the object, a fixed tree of Apollo compiled selections for one
 * GraphQL operation and returns its root through selections(). Lists are declared leaf-first, and
 * each later list embeds earlier ones by reference. baseSelections goes inside nestedSelections,
 * which sits under rootFragments together with fieldList and compositeSelections. rootFragments
 * then becomes the child set of the single argument-taking field in isValid. Field names, type
 * conditions and variable names come from lookup calls with numeric keys that run during
 * initialization, and nothing changes after construction.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.a.ProcFileReaderParseException as PlayerStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString as CommonScalar
import com.netflix.nfgsdk.internal.graphql.`data`.type.GameHeartbeat
import com.netflix.nfgsdk.internal.graphql.`data`.type.PlayerStateEvent
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString as RequiredScalar
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/** Compiled GraphQL selection sets of one operation, built once in declaration order. */
object IsValidSelections {
  /**
   * A scalar field plus an inline fragment whose body comes from
   * PlayerStateFragmentSelections.getMetric(). The same lookup (key 6510) names the first field of
   * rootFragments, so both levels request that field. possibleTypes holds only the type in the
   * condition, so the fragment matches that one typename.
   */
  private val baseSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(6510),
      type = CommonScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(6666),
      possibleTypes = listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(6666))
    ).selections(
      selections = PlayerStateFragmentSelections.getMetric()
    ).build()
  )

  /**
   * A single nullable field of type PlayerStateEvent whose sub-selection is baseSelections; it
   * reads that list while the object initializes, so it must stay declared after it.
   */
  private val nestedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(6667),
      type = PlayerStateEvent.type
    ).selections(
      selections = baseSelections
    ).build()
  )

  /**
   * Two non-null string-typed fields. The first name uses the same lookup call and key (6668) as
   * one entry in the argument map of isValid.
   */
  private val fieldList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(6668),
      type = RequiredScalar.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(7232),
      type = RequiredScalar.type.notNull()
    ).build()
  )

  /**
   * One nullable string field, used as the body of the last fragment in rootFragments.
   */
  private val compositeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(6533),
      type = CommonScalar.type
    ).build()
  )

  /**
   * Child set of the root field: one non-null scalar followed by three inline fragments, each with
   * a different type condition and its own selection list. Because the root field is typed as a
   * union, these fragments decide which member types contribute fields beyond the leading scalar.
   */
  private val rootFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(6510),
      type = CommonScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(6670),
      possibleTypes = listOf(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(6670))
    ).selections(
      selections = nestedSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7235),
      possibleTypes = listOf(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7235))
    ).selections(
      selections = fieldList
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(6674),
      possibleTypes = listOf(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(6674))
    ).selections(
      selections = compositeSelections
    ).build()
  )

  /**
   * The operation's single root field, typed as the GameHeartbeat union. Its one argument is an
   * object with two entries, and both are CompiledVariable references. Their values therefore come
   * from the operation's variables when arguments are resolved, not from constants here.
   */
  private val isValid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7236),
      type = GameHeartbeat.union
    ).arguments(
      listOf(
        CompiledArgument(
          name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(2837),
          value = mapOf(
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(6668) to CompiledVariable(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6677)),
            u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(6682) to CompiledVariable(u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6678)),
          )
        )
      )
    ).selections(
      selections = rootFragments
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = isValid
}
