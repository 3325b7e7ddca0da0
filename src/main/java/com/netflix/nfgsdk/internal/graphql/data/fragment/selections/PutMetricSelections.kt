/*
 * Defines a selection list of a non-null string field followed by an inline fragment that reuses
 * PutMetricFragmentSelections.selections. The list is built once when the object initializes, and
 * selections returns it as-is.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6c9u6dbu6c2u6dau6c3

object PutMetricSelections {
    /**
     * The fragment's typeCondition and its single possibleTypes entry are produced by the same
     * call with argument 9480. Its nested fields therefore apply to only that one type name; other
     * objects receive only the string field.
     */
    private val allSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510),
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9480),
            possibleTypes = listOf(
                u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9480)
            )
        ).selections(
            selections = PutMetricFragmentSelections.selections
        ).build()
    )

    val selections: List<CompiledSelection>
        get() = allSelections
}
