/*
 * Holds the compiled selection tree for an operation whose root field returns a list. The init
 * block builds it bottom-up: the detail set first, then the per-item set that embeds it, then the
 * root field. No arguments or fragments are involved, so every item is read with the same two
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent as DetailType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as LeafScalar
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd as ListItemType
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1

/** Compiled selections of an operation whose root field returns a non-null list of items. */
object ListOperationSelections {
    private val detailSelections: List<CompiledSelection>
    private val itemSelections: List<CompiledSelection>
    private val rootSelections: List<CompiledSelection>

    init {
        detailSelections = listOf(
            CompiledField.Builder(u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(590), LeafScalar.type.notNull()).build()
        )
        // Both item fields are non-null, so each item must carry the leaf string and a detail
        // object that holds one non-null string.
        itemSelections = listOf(
            CompiledField.Builder(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(6668), LeafScalar.type.notNull())
                .build(),
            CompiledField.Builder(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(6667), DetailType.type.notNull())
                .selections(detailSelections).build()
        )
        // The type reads inside out: the items are non-null and sit in a list that is itself
        // non-null, so neither the list nor any element may be null, though an empty list still
        // passes.
        rootSelections = listOf(
            CompiledField.Builder(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(7138),
                ListItemType.metric.notNull().list().notNull())
                .selections(itemSelections).build()
        )
    }

    /**
     * Static getter that returns the same list instance on every call.
     */
    @JvmStatic
    val root: List<CompiledSelection>
        get() = rootSelections
}
