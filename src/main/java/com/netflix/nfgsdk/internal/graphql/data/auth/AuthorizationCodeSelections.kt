/*
 * Declares a three-level Apollo selection tree under one non-null NetflixUi root field. The levels
 * are assembled bottom-up: sharedObjectFields feeds sharedObjectFieldSelections, which feeds
 * netflixUiFields, which becomes the root's child list. Each assignment reads the one before it,
 * so the order in init has to stay as it is. Only the variable-bound root arguments change from
 * one request to the next.
 */
package com.netflix.nfgsdk.internal.graphql.data.auth

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

// Compiled selection set: a NetflixUi field requested with the AUTHORIZATION_CODE argument.
object AuthorizationCodeSelections {
    /**
     * Of the three arguments, the first and third are CompiledVariable references resolved from
     * the operation's variables. The middle one is the fixed string AUTHORIZATION_CODE, so every
     * request built from this tree carries that literal whatever variables are supplied.
     */
    val root: List<CompiledSelection>

    /**
     * Innermost level: a non-null leaf field plus a fragment whose type condition equals its only
     * possible type. The fragment takes the rest of its fields from
     * SharedObjectFragmentSelections.
     */
    private val sharedObjectFields: List<CompiledSelection>

    /**
     * Wraps the innermost list in one non-null SharedObjectType field, so those fields are read
     * from a nested object and not from the NetflixUi object itself.
     */
    private val sharedObjectFieldSelections: List<CompiledSelection>

    /**
     * Middle level. Its fragment lists a single possible type, so the nested shared object is
     * selected only when the response object reports exactly that type.
     */
    private val netflixUiFields: List<CompiledSelection>

    init {
        sharedObjectFields = listOf(
            CompiledField.Builder(
                name = StringTable1.decodeString8(6510),
                type = com.netflix.nfgsdk.internal.graphql.data.type.CommonLeafType.Companion.type().notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = StringTableAdapterB.decodeString1(6549),
                possibleTypes = listOf(StringTableAdapterB.decodeString1(6549))
            )
                .selections(
                    selections =
                        com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SharedObjectFragmentSelections.selections()
                )
                .build()
        )

        sharedObjectFieldSelections = listOf(
            CompiledField.Builder(
                name = StringTable1.decodeString7(5334),
                type = com.netflix.nfgsdk.internal.graphql.data.type.SharedObjectType.Companion.type().notNull()
            )
                .selections(selections = sharedObjectFields)
                .build()
        )

        netflixUiFields = listOf(
            CompiledField.Builder(
                name = StringTable1.decodeString8(6510),
                type = com.netflix.nfgsdk.internal.graphql.data.type.CommonLeafType.Companion.type().notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = StringTable7.decodeString4(7043),
                possibleTypes = listOf(StringTable7.decodeString4(7043))
            )
                .selections(selections = sharedObjectFieldSelections)
                .build()
        )

        root = listOf(
            CompiledField.Builder(
                name = StringTableAdapterF.decodeString4(7044),
                type = NetflixUi.type.notNull()
            )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTableAdapterE.decodeString5(7047),
                            value = CompiledVariable(StringTable1.decodeString1(7047))
                        ),
                        CompiledArgument(
                            name = StringTable2.decodeString1(7048),
                            value = "AUTHORIZATION_CODE"
                        ),
                        CompiledArgument(
                            name = StringTable6.decodeString4(1285),
                            value = CompiledVariable(StringTableAdapterF.decodeString7(1285))
                        )
                    )
                )
                .selections(selections = netflixUiFields)
                .build()
        )
    }
}
