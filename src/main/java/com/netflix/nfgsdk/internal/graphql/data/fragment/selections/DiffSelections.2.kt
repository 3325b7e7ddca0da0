/*
 * Builds a two-entry Apollo selection list: a non-null string field, then an inline fragment whose
 * own selections come from ScalarFieldSelections.selections(). That call runs while this object
 * initializes, so ScalarFieldSelections is touched at that moment. The finished list is kept in
 * metricSelections and handed back unchanged by selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6d0u6e6u6f1u6e0u6c1

object DiffSelections {
    private val metricSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(6510),
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = _u6e3u6d0u6f7u6cdu6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12169),
            possibleTypes = listOf(
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(10703),
                _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(10702),
                _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11343),
                u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(11342),
                _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(8879)
            )
        ).selections(
            selections = ScalarFieldSelections.selections()
        ).build()
    )

    val selections: List<CompiledSelection>
        get() = metricSelections
}
