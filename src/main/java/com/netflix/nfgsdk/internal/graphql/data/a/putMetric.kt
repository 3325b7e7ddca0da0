/*
 * Defines the compiled selections for the allocateSyntheticTests query field. The field passes the
 * appData variable as its payload argument and reads testId and cell from each returned item, and
 * set() exposes the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardPage

/**
 * Compiled selections for the synthetic test allocation query.
 */
object putMetric {
    /**
     * Both fields are non-null, so every item must carry both a testId and a cell.
     */
    private val testAndCell: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "testId",
                type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff().notNull()
            )
            .build(),
            CompiledField.Builder(
                name = "cell",
                type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff().notNull()
            )
            .build()
        )

    /**
     * Only the elements are marked notNull, which gives the type [LeaderboardPage!]. The list
     * itself may be null, but no entry inside it may be.
     */
    private val allocateSyntheticTests: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "allocateSyntheticTests",
                type = LeaderboardPage.type
                    .notNull()
                    .list()
            )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "payload",
                        value = CompiledVariable("appData")
                    )
                )
            )
            .selections(testAndCell)
            .build()
        )

    /**
     * Returns the same cached list on every call; it is built once when the object initializes.
     */
    @JvmStatic
    fun set(): List<CompiledSelection> = allocateSyntheticTests
}
