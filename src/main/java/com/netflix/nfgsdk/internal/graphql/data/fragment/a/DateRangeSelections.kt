/*
 * Compiled selections for a date range with two fields: startDate, declared non-null, and
 * nextStartDate, which may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.close

object DateRangeSelections {
    private val nextStartDate: CompiledField = CompiledField.Builder(name = "nextStartDate", type = close.CompositeMetrics.set())
        .build()
    
    private val startDate: CompiledField = CompiledField.Builder(name = "startDate", type = close.CompositeMetrics.set().notNull())
        .build()
    
    /**
     * Both fields are initialized above this line, so the list built here holds them and never
     * nulls.
     */
    private val dateRangeSelections: List<CompiledSelection> = listOf(nextStartDate,startDate)
    
    @JvmStatic
    fun selections(): List<CompiledSelection> = dateRangeSelections
}
