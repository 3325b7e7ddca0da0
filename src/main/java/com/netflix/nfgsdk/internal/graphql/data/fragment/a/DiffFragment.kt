/*
 * Builds, as Apollo compiled selections, the shape of the data this fragment reads. It has two
 * root fields: an entity narrowed by a type-conditioned fragment, and a page-data object whose
 * aliased child takes a variable argument and is narrowed the same way. The four lists are built
 * once, when the object is first initialized, and root() returns the top list, which holds the
 * other three. Kotlin runs object property initializers in the order they appear, so each list
 * must be declared below the lists it embeds. Moving one above a list it uses would leave a null
 * inside the tree.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Entity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ParameterizedObject
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Compiled selections of an Apollo GraphQL fragment.
 */
object DiffFragment {
    /**
     * Selections under the entity field. First comes a non-null string field. Then comes a
     * fragment whose selections, taken from EntityFragmentSelections.root(), apply only when the
     * returned object's type is one of the fourteen possible types listed: ten from calls and four
     * literal names. A type that meets the condition but is missing from this list would not
     * receive those nested fields.
     */
    private val entitySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(6510),
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(11795),
                possibleTypes = listOf(
                    _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(11741),
                    u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(9110),
                    u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(11746),
                    u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(10703),
                    _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(6758),
                    _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(11748),
                    u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(11749),
                    _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(11751),
                    u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(11752),
                    _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10702),
                    "Person",
                    "Season",
                    "Show",
                    "Supplemental"
                )
            )
                .selections(
                    selections = EntityFragmentSelections.root()
                )
                .build()
        )

    /**
     * Starts with the same non-null string field as entitySelections, built from the same call on
     * 6510. It is followed by a fragment whose type condition and single possible type both come
     * from the call on 11797. The nested ParameterizedObjectFragmentSelections therefore apply to
     * that one type only.
     */
    private val objectSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(6510),
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(11797),
                possibleTypes = listOf(
                    _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(11797)
                )
            )
                .selections(
                    selections = ParameterizedObjectFragmentSelections.root()
                )
                .build()
        )

    /**
     * Selects one ParameterizedObject field under an alias, so the response carries it under the
     * alias key rather than the field name. Its one argument is a CompiledVariable, so the value
     * is taken from the operation's variables when the operation runs, not fixed here.
     */
    private val parameterizedFieldSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(7007),
                type = ParameterizedObject.type
            )
                .alias(u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(10053))
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6907),
                            value = CompiledVariable(
                                name = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7413)
                            )
                        )
                    )
                )
                .selections(
                    selections = objectSelections
                )
                .build()
        )

    /**
     * The two fields this fragment selects directly, both nullable. The Entity field is expanded
     * with entitySelections, and the ServerElementPageDataPageData field is expanded with
     * parameterizedFieldSelections.
     */
    private val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(10046),
                type = Entity.type
            )
                .selections(
                    selections = entitySelections
                )
                .build(),
            CompiledField.Builder(
                name = _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10047),
                type = ServerElementPageDataPageData.type
            )
                .selections(
                    selections = parameterizedFieldSelections
                )
                .build()
        )

    @JvmStatic
    fun root(): List<CompiledSelection> = rootSelections
}
