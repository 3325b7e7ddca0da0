/*
 * Selects one nullable root field with two arguments, one bound to an operation variable and one
 * fixed to true. Its subfields are a non-null string field plus a single-type fragment whose
 * selections come from skipLines.set(). That call runs once, while presenceSelections is
 * initialized, before rootSelections embeds the result.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD

// Compiled GraphQL selection set; root() returns the top-level field with a variable and a constant argument.
object SocialPresenceSelections {
  /**
   * The fragment applies only when the object's type is the one named by both typeCondition and
   * possibleTypes.
   */
  private val presenceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = StringTable7.fetchString(6510),
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build(),
        CompiledFragment.Builder(
      typeCondition = StringTable4.loadString(6550),
      possibleTypes = listOf(StringTable4.loadString(6550))
      ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines.set()
    ).build()
    )

  /**
   * The second argument is the literal true, so it is sent unchanged on every execution and no
   * variable can override it.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterD.resolveString(6756),
      type = SocialPresenceUpdated.type
    ).arguments(
        listOf(
          CompiledArgument(
            name = StringTable7.valueAt(6553),
            value = CompiledVariable(StringTable7.stringAt(6553))
          ),
          CompiledArgument(
            name = StringTableAdapterA.loadString(6757),
            value = true
          )
        )
      ).selections(
              presenceSelections
            ).build()
  )

   @JvmStatic
   fun root(): List<CompiledSelection> = rootSelections
}
