/*
 * Builds, once, the Apollo compiled selections of a fragment with six root fields and returns that
 * shared list from root(). The first root field is a NestedObjectType object whose only child is a
 * CommonScalarType field. The other five are scalar fields, two of them FieldListScalarType. No
 * type is wrapped in notNull, so every field here is nullable. Names come from calls on imported
 * helpers with numeric keys, run during object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.FieldListScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.NestedObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.SharedScalarType
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object FieldListSelections {
   private val rootSelections: List<CompiledSelection>;

    // Root selections of this fragment
    @JvmStatic
    fun root(): List<CompiledSelection> = rootSelections

    init {
       // Decoded once; used for the nested field and again for the last root field
       val sharedFieldName = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1255)
       // The only child of the NestedObjectType field; it must exist before the root list that
       // references it.
       val subSelections =
            listOf<CompiledField>(
                CompiledField.Builder(name = sharedFieldName, type = CommonScalarType.Companion.getType())
                    .build()
        )
        // The list keeps the fields in selection order. The last entry reuses the nested child's
        // name, so the same name is selected both inside the nested object and at the root.
        this.rootSelections =
           listOf<CompiledSelection>(
                CompiledField.Builder(
                    name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(1215),
                    type = NestedObjectType.Companion.getType()
                ).selections(subSelections).build(),
                CompiledField.Builder(
                    name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6612),
                    type = CommonScalarType.Companion.getType()
                ).build(),
                CompiledField.Builder(
                    name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(9869),
                    type = SharedScalarType.Companion.getType()
                ).build(),
                CompiledField.Builder(
                    name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(6610),
                    type = FieldListScalarType.Companion.getType()
                ).build(),
                CompiledField.Builder(
                    name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6611),
                    type = FieldListScalarType.Companion.getType()
                ).build(),
                CompiledField.Builder(
                    name = sharedFieldName,
                    type = CommonScalarType.Companion.getType()
                ).build()
            )
    }
}
