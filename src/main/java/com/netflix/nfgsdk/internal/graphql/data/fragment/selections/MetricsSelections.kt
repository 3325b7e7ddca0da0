/*
 * Builds a four-field Apollo selection list whose last field is an object that branches, through
 * an inline fragment, into MultiFragmentSelections.getSelections(). The imports rename IntType,
 * LongType and TimeZone to CommonScalar, MetricScalar and NumberValueType, so those names in the
 * builders mean the aliased classes. numberSelections is declared first because metricsSelections
 * reads it while initializing.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.IntType as CommonScalar
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LongType as MetricScalar
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone as NumberValueType
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object MetricsSelections {
    /**
     * The fragment's typeCondition and its only possibleTypes entry come from the same call with
     * the same argument. Its nested fields are therefore selected only for objects of that single
     * type name, and any other type gets just the leading string field.
     */
    private val numberSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510),
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(6511),
            possibleTypes = listOf(
                u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(6511)
            )
        ).selections(
            selections = MultiFragmentSelections.getSelections()
        ).build()
    )

    /**
     * Two required fields typed with the class aliased as CommonScalar, then one typed with
     * MetricScalar, then a required object field typed with NumberValueType that nests
     * numberSelections. The last two types are obtained through type() calls rather than the type
     * property.
     */
    private val metricsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(106),
            type = CompiledNotNullType(CommonScalar.type)
        ).build(),
        CompiledField.Builder(
            name = u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(10116),
            type = CompiledNotNullType(CommonScalar.type)
        ).build(),
        CompiledField.Builder(
            name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10115),
            type = CompiledNotNullType(MetricScalar.type())
        ).build(),
        CompiledField.Builder(
            name = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(4192),
            type = CompiledNotNullType(NumberValueType.type())
        ).selections(
            selections = numberSelections
        ).build()
    )

    val selections: List<CompiledSelection>
        get() = metricsSelections
}
