/*
 * Builds a nested Apollo selection tree with two required fields. The first is an object selected
 * with a string field plus a fragment that spreads PageInfoSelections. The second is a list of
 * objects, each selecting a required SampleEventArgs field. The private lists are the leaf and
 * middle levels that root stitches together, and selections() exposes root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

/**
 * Properties are initialized top to bottom when the object is first used, so each sub-list is
 * declared above the list that reads it.
 */
public object EventFieldSelections {
    /**
     * A fragment whose possibleTypes holds only its own type condition applies only when the
     * returned type name equals that condition.
     */
    private val playerAccessCheckEndSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.lookupString(6510),
            type = (GraphQLString.type as
                    CompiledType).notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable6.decodeString2(12683),
            possibleTypes = listOf(StringTable6.decodeString2(12683))
        ).selections(
            com.netflix.nfgsdk.internal.graphql.data.fragment.a.PageInfoSelections.selections()
        ).build()
    )

    private val sampleEventArgsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterF.lookupString(6510),
            type = (GraphQLString.type as
                    CompiledType).notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = StringTable6.decodeString(6754),
            possibleTypes = listOf(StringTable6.decodeString(6754))
        ).selections(
            MetricsSelections.selections
        ).build()
    )

    private val timingEventArgsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterD.loadString(9354),
            type = (SampleEventArgs.type as
                    CompiledType).notNull()
        ).selections(
            sampleEventArgsSelections
        ).build()
    )

    /**
     * The second field's type reads as [TimingEventArgs!]!: notNull() on the element, then list(),
     * then notNull() on the list, so neither the list nor any element may be null.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTableAdapterC.stringAt(9372),
            type = (PlayerAccessCheckEnd.type as
                    CompiledType).notNull()
        ).selections(
            playerAccessCheckEndSelections
        ).build(),
        CompiledField.Builder(
            name = StringTable7.readString(9373),
            type = (TimingEventArgs.type() as CompiledType).notNull().list().notNull()
        ).selections(
            timingEventArgsSelections
        ).build()
    )

    /**
     * Returns the shared root list itself on each call.
     */
    public fun selections(): List<CompiledSelection> = root
}
