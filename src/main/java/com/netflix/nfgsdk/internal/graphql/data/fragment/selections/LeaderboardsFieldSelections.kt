/*
 * Describes a two-level Apollo selection: a required InterfaceProxyHelper.scalarType field and a
 * nullable PublicIdentityType object. That object in turn selects a required string field and a
 * nullable LeaderboardsApi object holding one nullable string field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType as ContainerObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable8

/**
 * The imports alias StringType as CommonScalarType and PublicIdentityType as ContainerObjectType,
 * so those names here do not refer to the CommonScalarType imported elsewhere in this package.
 */
public object LeaderboardsFieldSelections {
    private val leaderboardsApiSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable5.lookupString(842),
            type = CommonScalarType.Companion.type() as
                    CompiledType
        ).build()
    )

    private val containerObjectSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable4.decodeString2(6510),
            type = (CommonScalarType.Companion.type() as
                    CompiledType).notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable7.decodeString(4207),
            type = LeaderboardsApi.type as
                    CompiledType
        ).selections(
            leaderboardsApiSelections
        ).build()
    )

    /**
     * Because the ContainerObjectType field is nullable, a null there skips
     * containerObjectSelections entirely; leaderboardsApiSelections is likewise reached only when
     * its parent is non-null.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable1.readString(590),
            type = (InterfaceProxyHelper.scalarType as
                    CompiledType).notNull()
        ).build(),
        CompiledField.Builder(
            name = StringTable8.lookupString(6959),
            type = ContainerObjectType.type as
                    CompiledType
        ).selections(
            containerObjectSelections
        ).build()
    )

    /**
     * Returns root unchanged.
     */
    public fun selections(): List<CompiledSelection> = root
}
