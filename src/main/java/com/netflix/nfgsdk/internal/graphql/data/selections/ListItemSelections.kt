/*
 * Builds the compiled selections for one root field that returns a non-null list of non-null
 * [ListItem] objects when the object is first accessed, and exposes them via root(). Each list
 * element is described by listItemSelections: a required string field plus an inline fragment that
 * reuses ListItemFragmentSelections.root() when the element's typename matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ListItem
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTable7

/**
 * Compiled selection sets for the root field returning a non-null list of non-null [ListItem]s.
 */
object ListItemSelections {
  private val listItemSelections: List<CompiledSelection>

  private val rootSelections: List<CompiledSelection>

  init {
    listItemSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTable7.resolveString(6510),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.Companion.type()
                            .let {
                              it.notNull()
                            },
                )
                .build(),
            CompiledFragment.Builder(
                    typeCondition = StringTable5.stringAt(7193),
                    possibleTypes =
                        listOf(
                            StringTable5.stringAt(7193),
                        ),
                )
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ListItemFragmentSelections.root())
                .build(),
        )
    // No arguments are attached here, unlike the other root selections in this package.
    rootSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTable3.loadString(7194),
                    type =
                        ListItem.Companion.type().let {
                          // Wrapping order matters: notNull on the item, then list, then notNull
                          // again yields [ListItem!]!, so neither the list nor any element may be
                          // null; swapping the calls would change which level is nullable.
                          it.notNull().list().notNull()
                        },
                )
                .selections(listItemSelections)
                .build(),
        )
  }

  fun root(): List<CompiledSelection> = rootSelections
}
