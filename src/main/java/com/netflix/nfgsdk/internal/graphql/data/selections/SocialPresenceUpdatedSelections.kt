/*
 * Builds the compiled selection tree for one root field of type [SocialPresenceUpdated] when the
 * object is first accessed, and returns it from root(); the field takes a single variable-bound
 * argument. The tree has two levels: the root field and socialPresenceSelections beneath it.
 * socialPresenceSelections pairs a required string field with an inline fragment whose children
 * come from skipLines.set(). That fragment applies only when the response object's typename equals
 * its type condition.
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
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

/**
 * Compiled selection sets for the root field of type [SocialPresenceUpdated], which takes one variable argument.
 */
object SocialPresenceUpdatedSelections {
  private val socialPresenceSelections: List<CompiledSelection>

  private val rootSelections: List<CompiledSelection>

  /**
   * socialPresenceSelections must be assigned first because rootSelections reads it through
   * selections(), and the compiler rejects reading a val in init before it is assigned.
   */
  init {
    socialPresenceSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTableAdapterB.resolveString(6510),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
                            .let {
                              it.notNull()
                            },
                )
                .build(),
            CompiledFragment.Builder(
                    typeCondition = StringTableAdapterB.lookupLabel(6550),
                    possibleTypes =
                        listOf(
                            StringTableAdapterB.lookupLabel(6550),
                        ),
                )
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines.set())
                .build(),
        )
    // The argument's value is a CompiledVariable, so it is resolved from the operation's variables
    // rather than fixed in this tree; its name and the argument name come from separate lookups.
    rootSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTable4.resolveString(7184),
                    type =
                        SocialPresenceUpdated.type,
                )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTableAdapterC.readString(7018),
                            value =
                                CompiledVariable(
                                    name = StringTable9.readString(7018),
                                ),
                        ),
                    ),
                )
                .selections(socialPresenceSelections)
                .build(),
        )
  }

  /**
   * Returns the same list instance built in init on every call.
   */
  fun root(): List<CompiledSelection> = rootSelections
}
