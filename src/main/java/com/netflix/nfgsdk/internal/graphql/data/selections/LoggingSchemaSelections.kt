/*
 * Holds a fixed Apollo selection tree for one field of type LoggingSchema, and rootSelections
 * hands it out unchanged. The tree is built bottom-up when the object initializes: three
 * single-field fragment bodies, then a level that pairs a non-null string field with three
 * type-conditioned inline fragments, then a root field that takes one variable-bound argument and
 * nests that level. Every field and type-condition name is fetched by number from a string table,
 * so no name text appears here. Kotlin runs property initializers in textual order, so each list
 * must be declared above any list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as ScalarType
import unnamed.StringTable1
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD

object LoggingSchemaSelections {
    
    /**
     * Returns the list built once at initialization, so every caller gets the same instance and
     * nothing is rebuilt per call.
     */
    @JvmStatic
    fun rootSelections(): List<CompiledSelection> {
        return __root
    }
    
    /**
     * Body of the first fragment in __metrics: one nullable field whose scalar type comes from
     * InterfaceProxyHelper rather than from the string scalar used elsewhere.
     */
    private val __onStreamDownloadMilestone: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable6.read(6532),
            type = InterfaceProxyHelper.scalarType
        )
        .build()
    )
    
    // Field name shared by the next two selection sets
    private val scalarFieldName: String = StringTableAdapterA.resolve(6533)
    
    /**
     * __onProblem and __onCompositeMetrics have equal content but are separate lists, and each one
     * is the body of a different fragment in __metrics.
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
     * The first entry is a non-null string field selected for every object. Each of the three
     * fragments uses its resolved name both as typeCondition and as its only possible type, so its
     * fields are read only when the object's concrete type has exactly that name.
     */
    private val __metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable6.fetch(6510),
            type = ScalarType.type.notNull()
        )
        .build(),
        StringTable1.resolve(6807).let { typeCondition ->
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
        StringTableAdapterB.decode(6537).let { typeCondition ->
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
        StringTableAdapterD.fetch(6808).let { typeCondition ->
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
     * The single root field has a non-null LoggingSchema type and one argument bound to a query
     * variable. The argument name and the variable name are both looked up by number 205, but from
     * different tables.
     */
    private val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable1.fetch(6809),
            type = LoggingSchema.type.notNull()
        )
        .arguments(
            listOf(
                CompiledArgument(
                    name = StringTableAdapterD.stringFor(205),
                    value = CompiledVariable(StringTable8.read(205))
                )
            )
        )
        .selections(
            selections = __metrics
        )
        .build()
    )
}
