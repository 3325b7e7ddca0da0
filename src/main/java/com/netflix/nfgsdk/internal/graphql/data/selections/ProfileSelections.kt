/*
 * Declares a selection tree whose root field takes one variable-bound argument and returns a
 * non-null list of non-null objects. Each object reads a non-null string field and, through one
 * inline fragment, a nested selection list supplied by Sysconf.getMetric(), which is imported here
 * as ProfileFragmentSelections. That list is fetched only once, when setSelections initializes, so
 * the tree keeps whatever getMetric() returned at that moment.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.a.Sysconf as ProfileFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.CurrentProfileGetError
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object ProfileSelections {
  /**
   * The fragment lists three possible types. Apollo applies its nested selections when the
   * object's concrete type is any one of them, and the typeCondition is built from its own
   * separate call.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(6510),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(7109),
      possibleTypes = listOf(
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(7108),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7025),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7106)
      )
    ).selections(
      selections = ProfileFragmentSelections.getMetric()
    ).build()
  )

  /**
   * Because of .notNull().list().notNull(), both the list and each item in it are required. An
   * argument value comes from the operation's variables through CompiledVariable.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(7110),
      type = CurrentProfileGetError.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(2837),
          value = CompiledVariable(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(7111))
        )
      )
    ).selections(
      selections = setSelections
    ).build()
  )

  /**
   * Returns the same prebuilt root list on every call. It is static for Java callers.
   */
  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = diffSelections
}
