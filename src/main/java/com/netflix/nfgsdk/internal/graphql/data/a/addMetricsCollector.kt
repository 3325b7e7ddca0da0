/*
 * Builds a four-level tree of Apollo compiled selections once, when the object is first accessed,
 * and putMetric returns that same list on every call. From outermost to innermost the levels are
 * putMetricSelections, getMetric, CompositeMetrics and diff, and each one embeds the next as its
 * sub-selections. The deepest level reuses the shared event field selections. Field, argument and
 * variable names and type conditions all come from lookup calls, not literals.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD

/**
 * Compiled GraphQL selection sets of an operation.
 */
object addMetricsCollector {
    /**
     * Innermost level: a non-null string field, then an inline fragment whose only possible type
     * is its own type condition, so the shared event selections apply only to objects of exactly
     * that type.
     */
    private val diff: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterA.lookupLabel(6510),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable1.decodeString1(6516),
            possibleTypes = listOf(StringTable1.decodeString1(6516))
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EventFieldSelections.selections()
        ).build()
    )

    /**
     * This list must come after diff because object property initializers run top to bottom. The
     * nullable ShareInfo field takes one argument bound to an operation variable and nests diff.
     */
    private val CompositeMetrics: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable7.decodeString4(30),
            type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable2.decodeString3(6517),
            type = ShareInfo.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = StringTableAdapterD.decodeString3(6518),
                    value = CompiledVariable(
                        name = StringTable1.decodeString4(6519)
                    )
                )
            )
        ).selections(
            selections = diff
        ).build()
    )

    /**
     * Has the same shape as diff: a non-null string field from the same lookup key, then a
     * single-type fragment that carries CompositeMetrics.
     */
    private val getMetric: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterA.lookupLabel(6510),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable2.decodeString4(6520),
            possibleTypes = listOf(StringTable2.decodeString4(6520))
        ).selections(
            selections = CompositeMetrics
        ).build()
    )

    /**
     * Root selection: one nullable field of type DeepLinkInput, whose single argument is read from
     * an operation variable when the operation runs. If the field resolves to null, none of the
     * nested getMetric selections appear.
     */
    private val putMetricSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable2.decodeString7(6521),
            type = DeepLinkInput.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = StringTableAdapterA.decodeString3(4182),
                    value = CompiledVariable(
                        name = StringTable5.decodeString1(4182)
                    )
                )
            )
        ).selections(
            selections = getMetric
        ).build()
    )

    /**
     * JvmStatic lets Java callers call this on the class without going through the object
     * instance.
     */
    @JvmStatic
    fun putMetric(): List<CompiledSelection> = putMetricSelections
}
