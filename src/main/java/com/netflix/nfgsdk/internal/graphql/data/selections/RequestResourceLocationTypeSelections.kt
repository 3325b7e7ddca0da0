/*
 * Provides a single selection for a RequestResourceLocationType field that passes two query
 * variables as arguments and nests one field of type StatsDatabase. Both lists are built once when
 * the object initializes, and rootSelections returns the outer one.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.StatsDatabase
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

object RequestResourceLocationTypeSelections {
    
    @JvmStatic
    fun rootSelections(): List<CompiledSelection> {
        return __video1
    }
    
    /**
     * Declared above __video1 because that list's initializer reads it, and properties initialize
     * top to bottom.
     */
    private val __statsDatabase: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterB.lookup(1261),
            type = StatsDatabase.type
        )
        .build()
    )
    
    /**
     * The two arguments are looked up by numbers 6805 and 205. Each number names both the argument
     * and its bound variable, taken from different tables.
     */
    private val __video1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable1.decode(6804),
            type = RequestResourceLocationType.type
        )
        .arguments(
            listOf(
                CompiledArgument(
                    name = StringTableAdapterC.read(6805),
                    value = CompiledVariable(StringTable5.resolve(6805))
                ),
                CompiledArgument(
                    name = StringTable4.decode(205),
                    value = CompiledVariable(StringTable1.resolve(205))
                )
            )
        )
        .selections(
            selections = __statsDatabase
        )
        .build()
    )
}
