/*
 * Builds, once when the object initializes, Apollo compiled selections that describe which fields
 * one GraphQL query result is expected to contain, and hands the root list out through
 * selections(). The three private lists nest: intentSelections holds a single list-typed field
 * whose sub-selections are compositeSelections, and compositeSelections in turn wraps
 * toStringSelections in a fragment. Object properties initialize top to bottom, so each inner list
 * must stay declared above the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.GameType
import unnamed.StringTable3
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterE

object getBatteryIntent {
    /**
     * Innermost level: a non-null field plus six fragments that share one type condition and list
     * that same type as their only possible type, so all six apply to exactly the same objects.
     * Each fragment contributes the selection list returned by a fragment class.
     */
    private val toStringSelections: List<CompiledSelection> = listOf(
        run {
            val `type`: CompiledType = createInterfaceProxy.type.notNull()
            CompiledField.Builder(
                name = StringTableAdapterB.decodeString1(6510),
                type = `type`
            ).build()
        },
        CompiledFragment.Builder(
            typeCondition = StringTable3.decodeString1(6758),
            possibleTypes = listOf(StringTable3.decodeString1(6758))
        ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.isValid.diff()).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable3.decodeString1(6758),
            possibleTypes = listOf(StringTable3.decodeString1(6758))
        ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.GameSelections.selections()).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable3.decodeString1(6758),
            possibleTypes = listOf(StringTable3.decodeString1(6758))
        ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.CompositeMetrics.diff()).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable3.decodeString1(6758),
            possibleTypes = listOf(StringTable3.decodeString1(6758))
        ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.GameTrailerSelections.selections()).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable3.decodeString1(6758),
            possibleTypes = listOf(StringTable3.decodeString1(6758))
        ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.GameInstallationInfoSelections.selections()).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable3.decodeString1(6758),
            possibleTypes = listOf(StringTable3.decodeString1(6758))
        ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ArtworkSelections.selections()).build(),
    )

    /**
     * Middle level: the same non-null field as the innermost level, a second non-null scalar
     * field, and a fragment on the shared type condition that pulls in the whole
     * toStringSelections list, so that list must be initialized first.
     */
    private val compositeSelections: List<CompiledSelection> = listOf(
        run {
            val `type`: CompiledType = createInterfaceProxy.type.notNull()
            CompiledField.Builder(
                name = StringTableAdapterB.decodeString1(6510),
                type = `type`
            ).build()
        },
        run {
            val `type`: CompiledType = InterfaceProxyHelper.scalarType.notNull()
            CompiledField.Builder(
                name = StringTableAdapterA.decodeString3(5392),
                type = `type`
            ).build()
        },
        CompiledFragment.Builder(
            typeCondition = StringTable3.decodeString1(6758),
            possibleTypes = listOf(StringTable3.decodeString1(6758))
        ).selections(toStringSelections).build(),
    )

    /**
     * Root field: its name and its alias come from the same decode call. GameType.type().list()
     * has notNull() on neither side, so it is a nullable list of nullable elements. Its one
     * argument is a list literal holding a single variable reference, which is resolved from the
     * operation's variables rather than fixed here.
     */
    private val intentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable3.decodeString3(6759),
            type = GameType.type().list()
        ).alias(StringTable3.decodeString3(6759)).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = StringTable7.decodeString1(6760),
                    value = listOf(CompiledVariable(StringTableAdapterE.decodeString2(4230)))
                )
            )
        ).selections(compositeSelections).build(),
    )

    @JvmStatic
    public fun selections(): List<CompiledSelection> = intentSelections
}
