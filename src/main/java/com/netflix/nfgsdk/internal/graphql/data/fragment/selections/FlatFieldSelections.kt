/*
 * Declares a flat selection for one fragment: seven fields, read through `root`, with no child
 * selections and no arguments. The three fields typed through the CommonScalarType alias are
 * wrapped in notNull, so a response must give them non-null values. The two StatsDatabase fields
 * and the remaining two scalar fields may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as FlatFieldScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType as PlainScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.StatsDatabase
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

object FlatFieldSelections {
    /**
     * Fields are listed in source order and none carries selections() or arguments(), so each
     * value is taken as-is from the response. Adding a child selection here would need its own
     * list declared above this one.
     */
    private val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTableAdapterE.decodeString9(57),
                type = CommonScalarType.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterD.decodeString4(11180),
                type = CommonScalarType.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = StringTable7.decodeString5(5521),
                type = StatsDatabase.type,
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterE.decodeString4(11181),
                type = CommonScalarType.type.notNull(),
            ).build(),
            CompiledField.Builder(
                name = StringTable5.decodeString9(5520),
                type = StatsDatabase.type,
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterE.decodeString4(6573),
                type = FlatFieldScalarType.type,
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterB.decodeString6(11182),
                type = PlainScalarType.type,
            ).build(),
        )

    @JvmStatic
    val root: List<CompiledSelection>
        get() = rootFields
}
