/*
 * Builds a two-level compiled selection in init and exposes the outer level. The root field has
 * the nullable type SocialPresenceUpdated and takes three arguments, each bound to a query
 * variable. It selects set: a non-null field plus a fragment whose selections come from a
 * generated fragment. set is assigned first because diff nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterF

// Compiled GraphQL selection set whose root field takes three variable arguments.
object skipPast {
    private val set: List<CompiledSelection>
    private val diff: List<CompiledSelection>
    init {
        set = listOf(CompiledField.Builder(name = StringTable3.decodeString(6510), type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()).build(), CompiledFragment.Builder(typeCondition = StringTable5.decodeString3(6550), possibleTypes =  listOf(StringTable5.decodeString3(6550))).selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.skipLines.set()).build())
        // Each argument name and its variable name are decoded through different tables with the
        // same index. Each argument is passed straight from its variable, with no literal values.
        diff = listOf(CompiledField.Builder(name = StringTable4.decodeString4(7221), type = SocialPresenceUpdated.type).arguments(listOf(CompiledArgument(name = StringTable5.decodeString3(6552), value = CompiledVariable(name = StringTableAdapterA.decodeString3(6552))),
          CompiledArgument(name = StringTableAdapterB.lookupLabel(6553), value = CompiledVariable(name = StringTableAdapterF.decodeString4(6553))),
          CompiledArgument(name = StringTable9.lookupLabel(6757), value = CompiledVariable(name = StringTableAdapterB.decodeString4(6757))))).selections(selections = set).build())
    }

    /**
     * Returns diff, the root list. No property here shares the function's name.
     */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> = diff
}
