/*
 * Describes a three-level selection for one fragment. `root` holds one WrapperObjectType field,
 * whose nine child fields include a list of NestedListEntryType items that each select two more
 * fields. Each list is declared above the one that references it, since the object's properties
 * initialize top to bottom. No field at any level is wrapped in notNull, so every value, including
 * the list and its elements, may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.NestedListEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.PlainScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.WrapperObjectType
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object WrappedObjectSelections {
    /**
     * Selection applied to each element of the list field in `objectFields`. list() wraps only the
     * outer type, so both the list and each entry may be null. Each entry supplies one
     * PlainScalarType and one CommonScalarType value.
     */
    private val listItemFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTableAdapterC.decodeString6(9472),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTable2.decodeString5(4984),
                type = CommonScalarType.Companion.getType(),
            ).build(),
        )

    /**
     * Nine fields under the wrapper object, alternating between the two scalar types. The seventh
     * field is the only one with its own child selection, and it applies `listItemFields` to every
     * list entry. This list must stay below `listItemFields` and above `rootFields`.
     */
    private val objectFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTableAdapterF.decodeString5(9443),
                type = CommonScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterB.decodeString2(9444),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterE.decodeString7(9445),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterD.decodeString5(9446),
                type = CommonScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTable2.decodeString5(9447),
                type = CommonScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterA.decodeString8(3746),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTable8.decodeString4(9448),
                type = NestedListEntryType.Companion.getType().list(),
            ).selections(listItemFields)
                .build(),
            CompiledField.Builder(
                name = StringTable1.decodeString8(9449),
                type = CommonScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterC.decodeString2(9450),
                type = CommonScalarType.Companion.getType(),
            ).build(),
        )

    /**
     * The sole top-level field. Its type comes from WrapperObjectType's companion and its child
     * selection is `objectFields`, so the whole three-level tree hangs from this one entry.
     */
    private val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTableAdapterF.decodeString5(9461),
                type = WrapperObjectType.Companion.getType(),
            ).selections(objectFields)
                .build(),
        )

    @JvmStatic
    val root: List<CompiledSelection>
        get() = rootFields
}
