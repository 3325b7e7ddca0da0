/*
 * Builds the Apollo compiled selection tree for one operation when the object is first accessed,
 * and exposes it through root. The init block builds the nested lists from the inside out. First
 * come the entry and node fragment sets, then the fields that wrap them, then the result set that
 * picks a branch by type condition, and last the single root field with one variable argument. The
 * private lists are each assigned once and are read only through root.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.NodeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.BranchedResultType
import com.netflix.nfgsdk.internal.graphql.data.type.DiscriminatorScalar
import com.netflix.nfgsdk.internal.graphql.data.type.EntryType
import com.netflix.nfgsdk.internal.graphql.data.type.NodeType
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/** Compiled selections of an operation whose root field result has two fragment branches. */
object BranchedOperationSelections {
    /**
     * Innermost entry set: the discriminator field, then a fragment over
     * EntryFragmentSelections.root that is limited to the nine types in entryPossibleTypes.
     */
    private val entrySelections: List<CompiledSelection>
    /**
     * A single nullable EntryType field that wraps entrySelections; it is placed under the first
     * branch fragment of resultSelections.
     */
    private val entryBranchSelections: List<CompiledSelection>
    /**
     * Innermost node set, built the same way as entrySelections, with NodeFragmentSelections.root
     * as the fragment body.
     */
    private val nodeSelections: List<CompiledSelection>
    /**
     * A single nullable NodeType field that wraps nodeSelections; it is placed under the second
     * branch fragment of resultSelections.
     */
    private val nodeBranchSelections: List<CompiledSelection>
    /**
     * The set read for the root field's BranchedResultType value: the discriminator, then two
     * sibling fragments, each applied only when the value's type matches its own condition.
     */
    private val resultSelections: List<CompiledSelection>
    private val rootSelections: List<CompiledSelection>

    init {
        // Leading field name shared by every polymorphic selection set below
        val discriminatorName = u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6510)
        // Possible types for the entry fragment. A value whose type is in this list of nine gets
        // the EntryFragmentSelections fields; any other value gets only the discriminator.
        val entryPossibleTypes = listOf(
            _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(7117),
            u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(7118),
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(7119),
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(7120),
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(7121),
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(7122),
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(7123),
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(7124),
            u6c9u6dbu6c2u6dau6c3.`_۵_ۇۚ۷۵_`(7128)
        )
        val entryTypeCondition = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(7131)
        // Each polymorphic set lists the non-null discriminator before its fragments, so every
        // object read through one of these sets must carry that field.
        entrySelections = listOf(
            CompiledField.Builder(discriminatorName, DiscriminatorScalar.type.notNull()).build(),
            CompiledFragment.Builder(entryTypeCondition, entryPossibleTypes)
                .selections(EntryFragmentSelections.root).build()
        )
        entryBranchSelections = listOf(
            CompiledField.Builder(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(6512), EntryType.type)
                .selections(entrySelections).build()
        )
        // Unlike the entry fragment, the node fragment lists only its own condition as a possible
        // type, so it matches that one type alone.
        val nodeTypeCondition = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(7035)
        nodeSelections = listOf(
            CompiledField.Builder(discriminatorName, DiscriminatorScalar.type.notNull()).build(),
            CompiledFragment.Builder(nodeTypeCondition, listOf(nodeTypeCondition))
                .selections(NodeFragmentSelections.root).build()
        )
        nodeBranchSelections = listOf(
            CompiledField.Builder(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(328), NodeType.type)
                .selections(nodeSelections).build()
        )
        val entryBranchCondition = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7136)
        val nodeBranchCondition = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(7039)
        // An object that matches neither branch condition yields only the discriminator. The
        // fields of one branch are never read under the other branch's condition.
        resultSelections = listOf(
            CompiledField.Builder(discriminatorName, DiscriminatorScalar.type.notNull()).build(),
            CompiledFragment.Builder(entryBranchCondition, listOf(entryBranchCondition))
                .selections(entryBranchSelections).build(),
            CompiledFragment.Builder(nodeBranchCondition, listOf(nodeBranchCondition))
                .selections(nodeBranchSelections).build()
        )
        // The outermost field is built last because it embeds resultSelections. Its only argument
        // is bound to an operation variable, so the value comes from the variables supplied when
        // the operation runs, not from a literal.
        rootSelections = listOf(
            CompiledField.Builder(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(7137), BranchedResultType.type)
                .arguments(listOf(CompiledArgument(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۴ۙہ۰ۚۅۓ`(4207),
                    CompiledVariable(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4207)))))
                .selections(resultSelections).build()
        )
    }

    /**
     * JvmStatic exposes root to Java callers as a static getter; it returns the same list instance
     * on every call.
     */
    @JvmStatic
    val root: List<CompiledSelection>
        get() = rootSelections
}
