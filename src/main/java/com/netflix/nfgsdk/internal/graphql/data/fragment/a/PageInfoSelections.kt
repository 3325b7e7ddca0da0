/*
 * Compiled selections for paging information: two non-null flags saying whether more pages follow
 * or precede, and two nullable cursor fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke

object PageInfoSelections {
    private val hasNextPage: CompiledField = CompiledField.Builder(name = "hasNextPage", type = nativeInvoke.set().notNull())
        .build()
    
    private val hasPreviousPage: CompiledField = CompiledField.Builder(name = "hasPreviousPage", type = nativeInvoke.set().notNull())
        .build()
    
    /**
     * The cursors are nullable, so code reading this shape has to cope with them missing even when
     * the flags are present.
     */
    private val startCursor: CompiledField = CompiledField.Builder(name = "startCursor", type = createInterfaceProxy.type)
        .build()
    
    private val endCursor: CompiledField = CompiledField.Builder(name = "endCursor", type = createInterfaceProxy.type)
        .build()
    
    /**
     * The list keeps the declared order, and each field is initialized above it, so no entry is
     * null.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(hasNextPage,hasPreviousPage,startCursor,endCursor)
    
    @JvmStatic
    fun selections(): List<CompiledSelection> = pageInfoSelections
}
