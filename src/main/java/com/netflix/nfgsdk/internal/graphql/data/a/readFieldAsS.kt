/*
 * Builds the selection tree for the ngpCurrentPlayer query. The root field resolves to
 * NGPCurrentPlayer through a fragment, which reads id and a blocks list, and each block gives a
 * createdAt and a player. The player is read through an NGPPlayer fragment whose selections come
 * from start.putMetric(). Lists are declared innermost first, because each outer list embeds the
 * inner one during object initialization and must find it already set.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

/**
 * Compiled selections for the current player query, including blocked players.
 */
object readFieldAsS {
    /**
     * Only an NGPPlayer typename applies the shared fragment selections; any other type yields
     * just __typename.
     */
    private val playerFragmentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
            )
            .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer")
            )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.start.putMetric())
            .build()
        )

    /**
     * createdAt and player are both required. The player field carries the fragment list above as
     * its subselection.
     */
    private val playerSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "createdAt",
                type = com.netflix.nfgsdk.internal.graphql.data.type.close.CompositeMetrics.set().notNull()
            )
            .build(),
            CompiledField.Builder(
                name = "player",
                type = TimeZone.type().notNull()
            )
            .selections(playerFragmentSelections)
            .build()
        )

    /**
     * blocks is [LoggingEnvelope!]!: an empty list is allowed but a null list is not, and no block
     * may be null. Each block is read with playerSelections.
     */
    private val blocksSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
            )
            .build(),
            CompiledField.Builder(
                name = "blocks",
                type = LoggingEnvelope.type
                    .notNull()
                    .list()
                    .notNull()
            )
            .selections(playerSelections)
            .build()
        )

    /**
     * The fragment on NGPCurrentPlayer carries id and blocks, so a root object of any other type
     * reads only __typename.
     */
    private val currentPlayerFragmentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
            )
            .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPCurrentPlayer",
                possibleTypes = listOf("NGPCurrentPlayer")
            )
            .selections(blocksSelections)
            .build()
        )

    @JvmStatic
    val metric: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpCurrentPlayer",
                type = logHandledException.getMetric()
            )
            .selections(currentPlayerFragmentSelections)
            .build()
        )
}
