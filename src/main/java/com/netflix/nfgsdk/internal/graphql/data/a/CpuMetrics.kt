/*
 * Builds, once at class load, the compiled selection tree for one GraphQL operation and returns it
 * from diff. The root field has the non-null ReverseDelta type and one argument bound to an
 * operation variable. Its result selects a shared non-null string field and two type-conditioned
 * fragments, and each fragment selects one field. The field and type names are read from string
 * tables.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta

import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD

public object CpuMetrics {
    private val selectionsSet: List<CompiledSelection>

    private val secondFragmentSelections: List<CompiledSelection>

    private val resultSelections: List<CompiledSelection>

    /**
     * Built last, because it wraps resultSelections, which in turn wraps the two fragment lists.
     */
    private val putMetricsCollectorSelections: List<CompiledSelection>

    init {
        val firstFieldType = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType
        val firstFieldName = StringTableAdapterD.lookup(6655)
        selectionsSet = listOf(CompiledField.Builder(firstFieldName, firstFieldType).build())

        val secondFieldType = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        val secondFieldName = StringTable4.decrypt(6533)
        secondFragmentSelections = listOf(CompiledField.Builder(secondFieldName, secondFieldType).build())

        val sharedFieldType = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        val sharedFieldName = StringTable9.stringAt(6510)
        val sharedField = CompiledField.Builder(sharedFieldName, sharedFieldType).build()
        val firstTypeName = StringTableAdapterA.read(6656)
        // Each fragment's possible-types list holds only its own type name, so it matches only
        // that concrete type.
        val firstFragment = CompiledFragment.Builder(firstTypeName, listOf(firstTypeName))
            .selections(selectionsSet)
            .build()
        val secondTypeName = StringTableAdapterB.stringAt(6658)
        val secondFragment = CompiledFragment.Builder(secondTypeName, listOf(secondTypeName))
            .selections(secondFragmentSelections)
            .build()
        // The shared field comes first, then the two fragments, and the result selections keep
        // that order.
        resultSelections = listOf(sharedField, firstFragment, secondFragment)

        val rootFieldType = ReverseDelta.type.notNull()
        val rootFieldName = StringTable4.decrypt(6659)
        val rootFieldBuilder = CompiledField.Builder(rootFieldName, rootFieldType)
        val argumentName = StringTableAdapterA.decode(205)
        val variableName = StringTable9.resolve(205)
        putMetricsCollectorSelections = listOf(
            rootFieldBuilder.arguments(listOf(CompiledArgument(argumentName, CompiledVariable(variableName))))
                .selections(resultSelections)
                .build(),
        )
    }

    @JvmStatic
    public fun diff(): List<CompiledSelection> =
        putMetricsCollectorSelections
}
