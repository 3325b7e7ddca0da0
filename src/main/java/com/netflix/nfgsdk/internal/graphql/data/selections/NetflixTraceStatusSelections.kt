/*
 * Builds the Apollo selection tree for a single non-null NetflixTraceStatus field and returns it
 * through rootSelections. The nesting runs from three one-field fragment bodies, to a level that
 * mixes a required string field with three inline fragments keyed by type name, up to a root field
 * whose one argument reads a query variable. All names are resolved by number through string-table
 * helpers while the object initializes. Because each list refers to lists declared above it, the
 * declaration order must stay the same.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as ScalarType
import unnamed.StringTable3
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

object NetflixTraceStatusSelections {
    
    /**
     * The root list is __video2, not __video, which is only the nested level beneath it.
     */
    @JvmStatic
    fun rootSelections(): List<CompiledSelection> {
        return __video2
    }
    
    /**
     * Body of the first inline fragment in __video: a single nullable field typed by
     * InterfaceProxyHelper.scalarType, with its name looked up by number 4194.
     */
    private val __onStreamDownloadMilestone: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable6.lookup(4194),
            type = InterfaceProxyHelper.scalarType
        )
        .build()
    )
    
    // Field name shared by the next two selection sets
    private val scalarFieldName: String = StringTable3.fetch(6533)
    
    /**
     * This list and __onCompositeMetrics both select the one shared nullable string field. Keeping
     * them as separate lists lets each fragment own its body.
     */
    private val __onProblem: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = scalarFieldName,
            type = ScalarType.type
        )
        .build()
    )
    
    private val __onCompositeMetrics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = scalarFieldName,
            type = ScalarType.type
        )
        .build()
    )
    
    /**
     * Each fragment passes the same resolved string as typeCondition and as its single
     * possibleTypes entry, so a fragment applies only to objects of that exact type. The leading
     * non-null string field is selected regardless of type.
     */
    private val __video: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable7.read(6510),
            type = ScalarType.type.notNull()
        )
        .build(),
        StringTable7.stringAt(6852).let { typeCondition ->
            CompiledFragment.Builder(
                typeCondition = typeCondition,
                possibleTypes = listOf(
                    typeCondition
                )
            )
            .selections(
                selections = __onStreamDownloadMilestone
            )
            .build()
        },
        StringTableAdapterB.decode(6853).let { typeCondition ->
            CompiledFragment.Builder(
                typeCondition = typeCondition,
                possibleTypes = listOf(
                    typeCondition
                )
            )
            .selections(
                selections = __onProblem
            )
            .build()
        },
        StringTableAdapterE.stringAt(6854).let { typeCondition ->
            CompiledFragment.Builder(
                typeCondition = typeCondition,
                possibleTypes = listOf(
                    typeCondition
                )
            )
            .selections(
                selections = __onCompositeMetrics
            )
            .build()
        }
    )
    
    /**
     * Wraps __video under a non-null NetflixTraceStatus field with one argument. The argument's
     * name and its variable's name both come from number 205, taken from two different tables.
     */
    private val __video2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable6.stringAt(6855),
            type = NetflixTraceStatus.type.notNull()
        )
        .arguments(
            listOf(
                CompiledArgument(
                    name = StringTableAdapterC.stringAt(205),
                    value = CompiledVariable(StringTable8.lookup(205))
                )
            )
        )
        .selections(
            selections = __video
        )
        .build()
    )
}
