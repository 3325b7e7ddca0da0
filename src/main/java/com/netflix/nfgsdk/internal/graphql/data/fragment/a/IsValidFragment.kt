/*
 * Builds, as Apollo compiled selections, the fields this fragment reads. There are twelve root
 * fields. Some take constant arguments, and some are expanded by the nested selection lists
 * declared above them. Each nested list is built once, when the object is initialized, and is
 * embedded by reference. Kotlin initializes object properties from top to bottom, so a list must
 * be declared before any list that uses it, or the parent would capture null. root() returns the
 * finished top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DetailObject
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NestedLeafType
import com.netflix.nfgsdk.internal.graphql.data.type.ParameterizedObject
import com.netflix.nfgsdk.internal.graphql.data.type.Tagline
import com.netflix.nfgsdk.internal.graphql.data.type.TextEvidence
import com.netflix.nfgsdk.internal.graphql.data.type.TextHolder
import com.netflix.nfgsdk.internal.graphql.data.type.TopLevelLeafType
import com.netflix.nfgsdk.internal.graphql.data.type.TypedItem
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Compiled selections of an Apollo GraphQL fragment.
 */
object IsValidFragment {
    /**
     * Two nullable string fields selected under the text-evidence field. Either may come back null
     * without breaking the fragment's shape.
     */
    private val textEvidenceSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4984),
                type = GraphQLString.type
            )
                .build(),
            CompiledField.Builder(
                name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(9588),
                type = GraphQLString.type
            )
                .build()
        )

    /**
     * A single nullable string read from the tagline object that the root field requests with a
     * "taglineRequest" argument.
     */
    private val taglineSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(9587),
                type = GraphQLString.type
            )
                .build()
        )

    /**
     * A single nullable string read from the text-holder object. That object is selected without
     * arguments.
     */
    private val textHolderSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(30),
                type = GraphQLString.type
            )
                .build()
        )

    /**
     * Five fields under the detail object. The first is typed notNull().list(), so the list itself
     * may be null, but every element in it must be a non-null string. The next two are
     * NestedLeafType fields with no sub-selections, so they are read as leaf values. The last two
     * are nullable strings.
     */
    private val detailSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(9557),
                type = GraphQLString.type.notNull().list()
            )
                .build(),
            CompiledField.Builder(
                name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(9558),
                type = NestedLeafType.type
            )
                .build(),
            CompiledField.Builder(
                name = _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(9564),
                type = NestedLeafType.type
            )
                .build(),
            CompiledField.Builder(
                name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(9555),
                type = GraphQLString.type
            )
                .build(),
            CompiledField.Builder(
                name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(9556),
                type = GraphQLString.type
            )
                .build()
        )

    /**
     * Two nullable string fields applied to each element of the first aliased ParameterizedObject
     * list. That list's type is notNull().list(), so every element is present, but these fields
     * inside an element may be null.
     */
    private val firstParameterizedSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1510),
                type = GraphQLString.type
            )
                .build(),
            CompiledField.Builder(
                name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1261),
                type = GraphQLString.type
            )
                .build()
        )

    /**
     * Holds the same two fields as firstParameterizedSelections, built from the same calls. It is
     * a separate list, so the second aliased field has its own selection tree, and editing one
     * list leaves the other unchanged.
     */
    private val secondParameterizedSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1510),
                type = GraphQLString.type
            )
                .build(),
            CompiledField.Builder(
                name = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1261),
                type = GraphQLString.type
            )
                .build()
        )

    /**
     * Selections for each TypedItem element. The non-null "__typename" tells the reader which
     * concrete type came back. Both fragments use the same type condition and single possible
     * type, the call on 6758. For that type, the fields of TypedItemSelections and of
     * TypedItemDetailSelections are both selected and merge on the same object. For any other
     * type, only "__typename" is read.
     */
    private val typedItemSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(6758),
                possibleTypes = listOf(
                    u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(6758)
                )
            )
                .selections(
                    selections = TypedItemSelections.root()
                )
                .build(),
            CompiledFragment.Builder(
                typeCondition = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(6758),
                possibleTypes = listOf(
                    u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(6758)
                )
            )
                .selections(
                    selections = TypedItemDetailSelections.root()
                )
                .build()
        )

    /**
     * The twelve root fields. All argument values here are constant maps or lists, not variables,
     * so callers cannot change them. TextEvidence and Tagline pass the same value, from the call
     * on 12536: one under the literal key "textEvidenceUiContext", the other under a key from the
     * call on 12554. Two ParameterizedObject fields query the same name (call on 12573) with
     * different arguments, so their aliases (9575, 9576) are required. GraphQL rejects two
     * selections that share a response key but have different arguments. Their "params" maps
     * differ only in the value under the 7010 key (12575 versus 12579) and in the nested integer
     * (450 versus 608).
     */
    private val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(9568),
                type = TextEvidence.type
            )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = "context",
                            value = mapOf(
                                "textEvidenceUiContext" to _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(12536)
                            )
                        )
                    )
                )
                .selections(
                    selections = textEvidenceSelections
                )
                .build(),
            CompiledField.Builder(
                name = u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(9569),
                type = TopLevelLeafType.type
            )
                .build(),
            CompiledField.Builder(
                name = _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(9570),
                type = GraphQLString.type
            )
                .build(),
            CompiledField.Builder(
                name = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(9571),
                type = GraphQLString.type.notNull().list()
            )
                .build(),
            CompiledField.Builder(
                name = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(3988),
                type = GraphQLString.type
            )
                .build(),
            CompiledField.Builder(
                name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(9572),
                type = NestedLeafType.type
            )
                .build(),
            CompiledField.Builder(
                name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9573),
                type = Tagline.type
            )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = "taglineRequest",
                            value = mapOf(
                                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(12554) to _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(12536)
                            )
                        )
                    )
                )
                .selections(
                    selections = taglineSelections
                )
                .build(),
            CompiledField.Builder(
                name = _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(9574),
                type = TextHolder.type
            )
                .selections(
                    selections = textHolderSelections
                )
                .build(),
            CompiledField.Builder(
                name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(7016),
                type = DetailObject.type
            )
                .selections(
                    selections = detailSelections
                )
                .build(),
            CompiledField.Builder(
                name = u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12573),
                type = ParameterizedObject.type.notNull().list()
            )
                .alias(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(9575))
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = "params",
                            value = mapOf(
                                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7010) to u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(12575),
                                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(334) to mapOf(
                                    u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(109) to 450
                                ),
                                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(12578) to listOf(
                                    u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(12071),
                                    _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(12577)
                                )
                            )
                        )
                    )
                )
                .selections(
                    selections = firstParameterizedSelections
                )
                .build(),
            CompiledField.Builder(
                name = u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12573),
                type = ParameterizedObject.type.notNull().list()
            )
                .alias(u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(9576))
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = "params",
                            value = mapOf(
                                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7010) to u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(12579),
                                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(334) to mapOf(
                                    u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(109) to 608
                                ),
                                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(12578) to listOf(
                                    u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(12071),
                                    _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(12577)
                                )
                            )
                        )
                    )
                )
                .selections(
                    selections = secondParameterizedSelections
                )
                .build(),
            CompiledField.Builder(
                name = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(9577),
                type = TypedItem.type.list()
            )
                .selections(
                    selections = typedItemSelections
                )
                .build()
        )

    @JvmStatic
    fun root(): List<CompiledSelection> = rootSelections
}
