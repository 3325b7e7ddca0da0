/*
 * Builds the same four-level selection tree as addMetricsCollector and returns it through
 * CompositeMetrics, which hands back the getMetric list on every call. Only the root field comes
 * from a different lookup key, and the other names come from different lookup calls. The nesting
 * runs getMetric, compositeMetricsSelections, set and diff, and each level embeds the next.
 * Because initializers run in declaration order, each list is declared after the list it nests.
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
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD

/**
 * Compiled GraphQL selection sets of an operation.
 */
object build {
    /**
     * Deepest level: a non-null string field, then an inline fragment limited to the single type
     * named by its condition, which pulls in the shared event field selections.
     */
    private val diff: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterB.decodeString6(6510),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable5.decodeString1(6516),
            possibleTypes = listOf(StringTable5.decodeString1(6516))
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EventFieldSelections.selections()
        ).build()
    )

    /**
     * The non-null scalar field is always returned. The nullable ShareInfo field gets its one
     * argument from an operation variable and selects diff beneath it.
     */
    private val set: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterD.lookupLabel(30),
            type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable3.decodeString4(6517),
            type = ShareInfo.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = StringTable4.decodeString6(6518),
                    value = CompiledVariable(
                        name = StringTable2.decodeString5(6519)
                    )
                )
            )
        ).selections(
            selections = diff
        ).build()
    )

    /**
     * A non-null string field, then a fragment that applies set only when the object's concrete
     * type matches the one condition listed.
     */
    private val compositeMetricsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterB.decodeString6(6510),
            type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable8.decodeString2(6520),
            possibleTypes = listOf(StringTable8.decodeString2(6520))
        ).selections(
            selections = set
        ).build()
    )

    /**
     * Root field of type DeepLinkInput, nullable, with one variable-bound argument. Its key
     * differs from the root key in addMetricsCollector, while the nested levels match.
     */
    private val getMetric: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable5.decodeString4(6531),
            type = DeepLinkInput.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = StringTable9.decodeString2(4182),
                    value = CompiledVariable(
                        name = StringTableAdapterB.decodeString5(4182)
                    )
                )
            )
        ).selections(
            selections = compositeMetricsSelections
        ).build()
    )

    /**
     * The public accessor is named CompositeMetrics, but it returns the root getMetric list, not
     * the private level of that name in addMetricsCollector.
     */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> = getMetric
}
