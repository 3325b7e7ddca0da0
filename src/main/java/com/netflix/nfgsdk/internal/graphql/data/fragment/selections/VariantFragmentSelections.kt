/*
 * Builds, once, the Apollo compiled selections for a polymorphic fragment: a non-null
 * GraphQLString field on every object, followed by two inline fragments, each limited to one type
 * condition. The first fragment selects two DateTime fields, one non-null and one nullable; the
 * second selects a single non-null Boolean field. Aliased imports rename GraphQLString,
 * BooleanType and DateTime, so the alias names differ from the real scalar types. root() returns
 * the same list on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType as SharedScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as VariantScalarType
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object VariantFragmentSelections {
    private val rootSelections: List<CompiledSelection>;

    // Root selections of this fragment
    @JvmStatic
    fun root(): List<CompiledSelection> = rootSelections

    init {
        // A non-null wrapper made once and used only by the first field of the first fragment; the
        // second field takes the nullable DateTime type directly.
        val variantType = VariantScalarType.type.notNull();
        val firstFragmentSelections =
            listOf<CompiledField>(
                CompiledField.Builder(name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(7090), type = variantType)
                    .build(),
                CompiledField.Builder(
                    name = u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(9954),
                    type = VariantScalarType.type
                ).build());
        val secondFragmentSelections =
            listOf<CompiledSelection>(
                CompiledField.Builder(
                    name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9960),
                    type = SharedScalarType.type.notNull()
                ).build())
        // Each type condition is decoded once and reused as the only possible type
        val firstTypeCondition = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(9969)
        // Each condition is also the sole entry in possibleTypes, so a fragment's fields apply
        // only to objects of that one type and are skipped for others.
        val secondTypeCondition = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(9970)
        // The unconditional string field comes first and the two fragments follow, so that field
        // is read for every object whichever fragment, if any, matches.
        this.rootSelections =
           listOf(
                CompiledField.Builder(
                    name = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(6510),
                    type = CommonScalarType.type.notNull()
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = firstTypeCondition,
                    possibleTypes = listOf(firstTypeCondition)
                ).selections(firstFragmentSelections).build(),
                CompiledFragment.Builder(
                    typeCondition = secondTypeCondition,
                    possibleTypes = listOf(secondTypeCondition)
                ).selections(secondFragmentSelections).build()
        );
    }
}
