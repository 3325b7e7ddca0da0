/*
 * Describes a root field that takes one argument bound to an operation variable and returns a list
 * of LeaderboardPage objects. Each of those objects is read with two required string fields. The
 * leaf list is declared first so it already exists when the root builder nests it.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.LeaderboardPage
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString as LeaderboardValue
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

object LeaderboardSelections {
  /**
   * Both leaf fields use GraphQLString under the import alias LeaderboardValue, and each is marked
   * non-null.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(7140),
      type = LeaderboardValue.Companion.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7141),
      type = LeaderboardValue.Companion.type.notNull()
    ).build()
  )

  /**
   * Calling notNull() before list() gives a list that may itself be null but whose items must not
   * be null. The argument value is a CompiledVariable, taken from the operation's variables when
   * the field is resolved.
   */
  private val compositeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7142),
      type = LeaderboardPage.type.notNull().list()
    ).arguments(
      listOf(
        CompiledArgument(
          name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(4062),
          value = CompiledVariable(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(7143))
        )
      )
    ).selections(
      selections = diffSelections
    ).build()
  )

  /**
   * Exposes the root list, which is built once and shared across calls.
   */
  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = compositeSelections
}
