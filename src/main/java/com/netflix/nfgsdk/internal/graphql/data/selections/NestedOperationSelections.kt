/*
 * Holds the compiled selection tree for an operation with three levels. The root field takes one
 * variable argument, and its result holds a container object reached through a type-conditioned
 * fragment. Inside the container, a second field has its own variable argument, and its result is
 * read through another fragment. The sets are built innermost-first in init, because each outer
 * field takes the finished inner list. Both polymorphic levels reuse discriminatorName for their
 * leading non-null field.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EventFieldSelections as TargetFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as DiscriminatorScalar
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput as NestedResultType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesOutcomeType as TargetType
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/** Compiled selections of an operation whose root field result holds a nested field with its own argument. */
object NestedOperationSelections {
    private val targetSelections: List<CompiledSelection>
    private val containerSelections: List<CompiledSelection>
    private val resultSelections: List<CompiledSelection>
    private val rootSelections: List<CompiledSelection>

    init {
        // Leading field name shared by both polymorphic selection sets below
        val discriminatorName = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510)
        // The target fragment lists only its own condition as a possible type, so the fields from
        // TargetFragmentSelections.selections() apply only to values of that type.
        val targetTypeCondition = _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6516)
        targetSelections = listOf(
            CompiledField.Builder(discriminatorName, DiscriminatorScalar.type.notNull()).build(),
            CompiledFragment.Builder(targetTypeCondition, listOf(targetTypeCondition))
                .selections(TargetFragmentSelections.selections()).build()
        )
        // The container holds a non-null field of InterfaceProxyHelper.scalarType, then a
        // TargetType field that is not wrapped in notNull, so the target may come back null. The
        // target field binds its own argument to a variable, in addition to the root field's
        // argument.
        containerSelections = listOf(
            CompiledField.Builder(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(30), InterfaceProxyHelper.scalarType.notNull()).build(),
            CompiledField.Builder(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(6785), TargetType.type)
                .arguments(listOf(CompiledArgument(_u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6519),
                    CompiledVariable(u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(6519)))))
                .selections(targetSelections).build()
        )
        // The container fragment applies only when the result's type equals
        // containerTypeCondition; otherwise only the discriminator is read.
        val containerTypeCondition = _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(6520)
        resultSelections = listOf(
            CompiledField.Builder(discriminatorName, DiscriminatorScalar.type.notNull()).build(),
            CompiledFragment.Builder(containerTypeCondition, listOf(containerTypeCondition))
                .selections(containerSelections).build()
        )
        // The root field is a nullable NestedResultType built last, because it embeds
        // resultSelections. Its argument also comes from an operation variable.
        rootSelections = listOf(
            CompiledField.Builder(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(6521), NestedResultType.type)
                .arguments(listOf(CompiledArgument(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(4182),
                    CompiledVariable(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(4182)))))
                .selections(resultSelections).build()
        )
    }

    /**
     * Static getter for Java callers; it returns the same list instance on every call.
     */
    @JvmStatic
    val root: List<CompiledSelection>
        get() = rootSelections
}
