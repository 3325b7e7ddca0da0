/*
 * Describes the response of submitGameModerationRequest, which is requested under the alias
 * reportPlayer and takes the input variable as its request argument. The result is read through
 * __typename, and only a GameModerationResponse yields the isSuccess field.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selections for the report-player moderation mutation.
 */
object readCoreStats {
    /**
     * isSuccess has no notNull() call, so a null value is accepted.
     */
    private val isSuccessSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "isSuccess",
                type = com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke.putMetric.set()
            )
            .build()
        )

    /**
     * __typename is required so the parser can test it. Only the type name GameModerationResponse
     * applies the isSuccess selection; any other type returns __typename alone.
     */
    private val gameModerationSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
            )
            .build(),
            CompiledFragment.Builder(
                typeCondition = "GameModerationResponse",
                possibleTypes = listOf("GameModerationResponse")
            )
            .selections(isSuccessSelections)
            .build()
        )

    /**
     * Because of the alias, the key in the response is reportPlayer, not
     * submitGameModerationRequest. Parsing code must look up the aliased name, while the server
     * still runs the real field. The result itself is non-null.
     */
    private val reportPlayer: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "submitGameModerationRequest",
                type = com.netflix.nfgsdk.internal.graphql.data.type.logIncorrectSequence.set.set().notNull()
            )
            .alias("reportPlayer")
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "request",
                        value = CompiledVariable("input")
                    )
                )
            )
            .selections(gameModerationSelections)
            .build()
        )

    /**
     * Returns the same list built at object initialization.
     */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> = reportPlayer
}
