/*
 * Defines a two-level selection for one fragment. `root` has a required PlainScalarType field and
 * a Utilities-typed field whose child selection is `objectFields`. The child list is declared
 * first because the object's properties initialize top to bottom and `rootFields` takes it while
 * being built. Of the eight fields at both levels, only two are non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.PlainScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.Utilities
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

object ScalarAndObjectSelections {
    /**
     * Six fields selected inside the Utilities-typed field. Only the fifth is wrapped in notNull;
     * the other five may be null in a response without breaking this selection.
     */
    private val objectFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTable7.decodeString2(11324),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTable2.decodeString3(11325),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterA.decodeString8(11331),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTable2.decodeString9(11332),
                type = PlainScalarType.Companion.getType(),
            ).build(),
            CompiledField.Builder(
                name = StringTable6.decodeString6(3960),
                type = CommonScalarType.Companion.getType().notNull(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterF.decodeString8(11333),
                type = CommonScalarType.Companion.getType(),
            ).build(),
        )

    /**
     * Utilities.type() is called as a function here, rather than through a companion getter, and
     * is evaluated once while this list is built. The object field itself is nullable, so a null
     * value for it carries none of the child fields.
     */
    private val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = StringTable4.decodeString6(4230),
                type = PlainScalarType.Companion.getType().notNull(),
            ).build(),
            CompiledField.Builder(
                name = StringTableAdapterF.decodeString8(11314),
                type = Utilities.type(),
            ).selections(objectFields)
                .build(),
        )

    @JvmStatic
    val root: List<CompiledSelection>
        get() = rootFields
}
