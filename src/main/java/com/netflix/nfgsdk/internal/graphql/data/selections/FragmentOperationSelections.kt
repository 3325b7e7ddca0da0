/*
 * Holds the compiled selection tree for an operation with one root field that takes one variable
 * argument. That field's nullable FragmentResultType value is read as a non-null discriminator
 * plus the fields of one fragment taken from ResultFragmentSelections.set(). The init block builds
 * resultSelections first because the root field embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines as ResultFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as DiscriminatorScalar
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated as FragmentResultType
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6d0u6e6u6f1u6e0u6c1

/** Compiled selections of an operation whose root field result is read through a single fragment. */
object FragmentOperationSelections {
    private val resultSelections: List<CompiledSelection>
    private val rootSelections: List<CompiledSelection>

    init {
        // The condition is also the fragment's only possible type, so the fragment fields apply
        // only to values of exactly that type; any other value yields just the discriminator.
        val resultTypeCondition = u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(6550)
        resultSelections = listOf(
            CompiledField.Builder(_u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(6510), DiscriminatorScalar.type.notNull()).build(),
            CompiledFragment.Builder(resultTypeCondition, listOf(resultTypeCondition))
                .selections(ResultFragmentSelections.set()).build()
        )
        // The argument value is bound to an operation variable rather than a literal.
        rootSelections = listOf(
            CompiledField.Builder(u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(7139), FragmentResultType.type)
                .arguments(listOf(CompiledArgument(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(6553),
                    CompiledVariable(u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(6553)))))
                .selections(resultSelections).build()
        )
    }

    /**
     * Static getter for Java callers; it returns the same list on every call.
     */
    @JvmStatic
    val root: List<CompiledSelection>
        get() = rootSelections
}
