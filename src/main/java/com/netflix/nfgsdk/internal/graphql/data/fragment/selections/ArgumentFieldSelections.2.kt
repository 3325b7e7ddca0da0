/*
 * Builds, once, the Apollo compiled selection tree for a fragment and exposes it through root().
 * The tree is a single field typed by ArgumentFieldType. Each of its three arguments is bound to
 * an operation variable. Its children are a non-null CommonScalarType field and an inline fragment
 * that reuses SpreadFragmentSelections.root(). Field, argument and variable names are the string
 * results of calls on imported helpers with numeric keys, evaluated when the object is first
 * initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ArgumentFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.CommonScalarType
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object ArgumentFieldSelections {
   private val rootSelections: List<CompiledSelection>;

    // Root selections of this fragment
    @JvmStatic
    fun root(): List<CompiledSelection> = rootSelections

    init {
       // Kept in one local so that the fragment's type condition and its only possible type are
       // the same value, which limits the fragment to objects of exactly that type.
       val fragmentTypeCondition = u6c9u6dbu6c2u6dau6c3.`ےۺ۰_۱`(11676)
       // Built before the root field because it is passed to that field's selections. Calling
       // SpreadFragmentSelections.root() here makes that object finish its own init before this
       // one completes.
       val subSelections =
            listOf<CompiledSelection>(
                CompiledField.Builder(
                    name = u6c9u6dbu6c2u6dau6c3.`ۥۖ۴`(6510),
                    type = CommonScalarType.Companion.getType().notNull()
                ).build(), CompiledFragment.Builder(
                    typeCondition = fragmentTypeCondition,
                    possibleTypes = listOf(
                        fragmentTypeCondition
                    )
                ).selections(SpreadFragmentSelections.root()).build())

        // The arguments hold CompiledVariable references, not literal values, so each argument's
        // value is taken from the operation's variables when the query runs.
        this.rootSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(9794),
                type = ArgumentFieldType.Companion.getType()
            ).arguments(
                listOf<CompiledArgument>(
                    CompiledArgument(
                        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(5133),
                        CompiledVariable(
                            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(7410)
                        )
                    ),
                    CompiledArgument(
                        u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6518),
                        CompiledVariable(
                            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7407)
                        )
                    ),
                    CompiledArgument(
                        u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(7412),
                        CompiledVariable(
                            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(7412)
                        )
                    )))
                .selections(subSelections).build())
    }
}
