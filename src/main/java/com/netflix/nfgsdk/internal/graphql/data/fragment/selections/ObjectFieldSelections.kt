/*
 * Builds, once, the Apollo compiled selections for a fragment whose only root field is of
 * SubGameType (imported as ObjectFieldType) with two nullable GraphQLString children; root()
 * returns that list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as CommonScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.SubGameType as ObjectFieldType
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object ObjectFieldSelections {
    private val rootSelections: List<CompiledSelection>;

    // Root selections of this fragment
    @JvmStatic
    fun root(): List<CompiledSelection> = rootSelections

    init {
       // Both children use the plain nullable string type, and their names come from two different
       // imported helpers.
       val subSelections =
            listOf<CompiledSelection>(
                CompiledField.Builder(
                    name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(11268),
                    type = CommonScalarType.type
                ).build(),
                CompiledField.Builder(
                    name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11269),
                    type = CommonScalarType.type
                ).build()
            )
        // ObjectFieldType is read through type(), while the string type is a property. The field
        // itself is nullable, and this one-element list is the whole root.
        val mainHandler =
            listOf<CompiledSelection>(
                CompiledField.Builder(
                    name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(11235),
                    type = ObjectFieldType.type()
                ).selections(subSelections).build()
        )
        this.rootSelections =
            mainHandler;
    }
}
