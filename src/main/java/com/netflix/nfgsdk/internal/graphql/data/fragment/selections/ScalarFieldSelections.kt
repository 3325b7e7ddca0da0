/*
 * Lists four flat scalar fields for an Apollo fragment, with no nested selections: three required
 * and the last nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.IntType as RequiredScalarType
import unnamed.StringTable2
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterB

/**
 * StringType and IntType are imported under the aliases CommonScalarType and RequiredScalarType,
 * so those names here point at those two types.
 */
public object ScalarFieldSelections {
    /**
     * Fields keep the order listed here; the first three use notNull() and the fourth, of
     * CommonScalarType, does not, so only it may hold null.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterB.resolveString(6510),
            type = (CommonScalarType.Companion.type() as
                    CompiledType).notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable2.resolveString(5391),
            type = (RequiredScalarType.type as CompiledType).notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable7.decodeString(5392),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable9.lookupString(57),
            type = CommonScalarType.Companion.type() as
                    CompiledType
        ).build()
    )

    /**
     * Returns the shared root list itself.
     */
    public fun selections(): List<CompiledSelection> = root
}
