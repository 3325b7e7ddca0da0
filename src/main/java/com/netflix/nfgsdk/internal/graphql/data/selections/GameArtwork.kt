/*
 * Describes, as a static tree, the shape of one operation's response: a single root field of type
 * SocialPresenceUpdated that takes one argument from a variable. Under that field sit a non-null
 * string field and a fragment whose selections come from the fragment's own selection set. Callers
 * reach the tree through getRoot.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

// Compiled response selections: one field whose selections are a field plus a fragment spread.
object GameArtwork {
  /**
   * Must stay declared before rootSelections, because object properties initialize in source order
   * and rootSelections reads this list while it is being built.
   */
  private val fieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6550),
      listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6550))
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines.set())
    .build()
  )

  private val rootSelections = listOf(
    CompiledField.Builder(
      name = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(7333),
      type = SocialPresenceUpdated.type
    )
    .arguments(listOf(
      CompiledArgument(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7018),
      CompiledVariable(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7018)))
    ))
    .selections(fieldSelections)
    .build()
  )

  /**
   * Returns the same list instance on every call rather than a copy.
   */
  fun getRoot(): List<CompiledSelection> {
    return rootSelections
  }
}
