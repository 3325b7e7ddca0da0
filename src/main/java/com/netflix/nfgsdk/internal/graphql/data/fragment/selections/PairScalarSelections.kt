/*
 * Selects two required scalar fields for an Apollo fragment: one of
 * InterfaceProxyHelper.scalarType and one of the type imported as DateTime under the alias
 * PairScalarType.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as PairScalarType
import unnamed.StringTable5
import unnamed.StringTable7

public object PairScalarSelections {
    /**
     * Both types are wrapped in notNull(), marking the fields non-nullable; the list is built once
     * and shared through selections().
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable7.decodeString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable5.lookupString(10139),
            type = (PairScalarType.Companion.type as
                    CompiledType).notNull()
        ).build()
    )

    public fun selections(): List<CompiledSelection> = root
}
