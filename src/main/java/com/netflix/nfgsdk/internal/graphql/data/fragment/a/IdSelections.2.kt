/*
 * Compiled selection for an object read only by its id, a single non-null field. selections()
 * returns that one-element list, shared across calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper

object IdSelections {
    private val id: CompiledField = CompiledField.Builder(name = "id", type = InterfaceProxyHelper.scalarType.notNull())
        .build()
    
    private val idSelections: List<CompiledSelection> = listOf(id)
    
    @JvmStatic
    fun selections(): List<CompiledSelection> = idSelections
}
