/*
 * Describes the response shape of growthPlayerSupportUrl, a nullable field whose contextInput and
 * input arguments come from operation variables of the same names, and whose only requested child
 * is url.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.StatsDatabase

object GrowthPlayerSupportUrlSelections {
    private val urlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = StatsDatabase.type
        ).build()
    )
    /**
     * urlSelections is declared above because object properties initialize in order and this list
     * embeds it.
     */
    private val growthPlayerSupportUrlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "growthPlayerSupportUrl",
            type = RequestResourceLocationType.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "contextInput",
                    value = CompiledVariable("contextInput")
                ),
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            )
        ).selections(urlSelections).build()
    )

    /**
     * Exposed statically for Java callers; returns the same list on each read.
     */
    @JvmStatic
    public val selections: List<CompiledSelection>
        get() = this.growthPlayerSupportUrlSelections
}
