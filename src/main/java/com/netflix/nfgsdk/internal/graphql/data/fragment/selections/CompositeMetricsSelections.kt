/*
 * Describes, as an Apollo compiled selection list, two nullable string fields with no nested
 * selections or fragments; each field name is produced by a helper call when the object
 * initializes. The list is built once, and selections returns that same list on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8

object CompositeMetricsSelections {
    private val allSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1510),
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1261),
            type = GraphQLString.type
        ).build()
    )

    val selections: List<CompiledSelection>
        get() = allSelections
}
