/*
 * Builds, once, the selection tree for the add-player-block mutation. It has one non-null root
 * field of union type NGPPlayerPrivacy_AddPlayerBlockResult, which takes one argument bound to a
 * variable. Under that field sit a type-name field, one fragment selecting blockedId, and three
 * fragments selecting description. Field and type names come from string-table lookups, so the
 * only literal name is the union's.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

/**
 * The selections of NgpPlayerPrivacyAddBlock (written as a/CpuMetrics holds the remove-block ones):
 * the result's __typename, the blocked id of the success fragment and the description of each error
 * fragment, named as AddPlayerBlockMutation_ResponseAdapter reads them.
 */
public object CpuMetricsCollector {
    private val blockedId: List<CompiledSelection> =
        listOf(CompiledField.Builder(StringTable9.decodeString(6660), InterfaceProxyHelper.scalarType).build())

    private val description: List<CompiledSelection> =
        listOf(CompiledField.Builder(StringTableAdapterF.lookupLabel(6533), GraphQLString.type).build())

    /**
     * Concatenates the fixed part with the mapped list. Each name in the mapped list becomes a
     * fragment whose type condition is also its one possible type, so adding a name there adds a
     * fragment that selects description.
     */
    private val result: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringTable3.decodeString2(6510), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringTable4.decodeString2(6661), listOf(StringTable4.decodeString2(6661)))
            .selections(blockedId).build(),
    ) + listOf(StringTableAdapterA.decodeString(6662), StringTable4.decodeString(6663), StringTable3.decodeString(6664)).map {
        CompiledFragment.Builder(it, listOf(it)).selections(description).build()
    }

    /**
     * The argument name and the variable name use different tables at the same index and are
     * resolved separately.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            StringTable3.decodeString(6665),
            UnionType("NGPPlayerPrivacy_AddPlayerBlockResult").notNull()
        ).arguments(listOf(CompiledArgument(StringTableAdapterA.decode(205), CompiledVariable(StringTable9.resolve(205)))))
            .selections(result)
            .build()
    )

    @JvmStatic
    public fun fields(): List<CompiledSelection> = root
}
