/*
 * Holds the compiled selection set for one GraphQL field, built once when the object initializes
 * and returned by selections(). metricSelections is the root: a single field whose sub-selections
 * are compositeSelections, which is why that list is declared first.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AccessApi
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterA

object getBatteryLevel {
    /**
     * A non-null field plus one fragment whose only possible type is its own type condition, so
     * the SystemMetrics selections apply only to objects of that type.
     */
    private val compositeSelections: List<CompiledSelection> = listOf(
        run {
            val `type`: CompiledType = createInterfaceProxy.type.notNull()
            CompiledField.Builder(
                name = StringTableAdapterA.decodeString1(6510),
                type = `type`
            ).build()
        },
        CompiledFragment.Builder(
            typeCondition = StringTable9.decodeString1(6761),
            possibleTypes = listOf(StringTable9.decodeString1(6761))
        ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.SystemMetrics.diff()).build(),
    )

    /**
     * The field's type has no notNull() or list() wrapper, so it is a single nullable object.
     * Unlike the root in getBatteryIntent, the argument passes a bare variable reference that is
     * not wrapped in a list literal.
     */
    private val metricSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = StringTable9.decodeString3(6762),
            type = AccessApi.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = StringTable4.decodeString1(590),
                    value = CompiledVariable(StringTable1.decodeString2(6763))
                )
            )
        ).selections(compositeSelections).build(),
    )

    @JvmStatic
    public fun selections(): List<CompiledSelection> = metricSelections
}
