/*
 * Builds an Apollo selection tree with one nullable root field of type Account. Its children are a
 * non-null GraphQLString field and a fragment that delegates to SecondarySelections. The child
 * list is assigned before root, which embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.auth

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import unnamed.StringTable4
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC

// Compiled selection set: one SharedObjectType field that spreads its shared fragment.
object SharedObjectFieldSelections {
    /**
     * The fragment's type condition equals its only possible type, so SecondarySelections applies
     * only when the nested object reports that exact type.
     */
    private val sharedObjectFields: List<CompiledSelection>

    val root: List<CompiledSelection>

    init {
        sharedObjectFields = listOf(
            CompiledField.Builder(
                name = StringTableAdapterC.decodeString3(6510),
                type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = StringTable4.decodeString1(6549),
                possibleTypes = listOf(StringTable4.decodeString1(6549))
            )
                .selections(
                    selections =
                        com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SecondarySelections.selections()
                )
                .build()
        )

        // Account.type is not wrapped in notNull, so this root field may come back null without
        // failing the response.
        root = listOf(
            CompiledField.Builder(
                name = StringTableAdapterA.lookupLabel(5334),
                type = com.netflix.nfgsdk.internal.graphql.data.type.Account.type
            )
                .selections(selections = sharedObjectFields)
                .build()
        )
    }
}
