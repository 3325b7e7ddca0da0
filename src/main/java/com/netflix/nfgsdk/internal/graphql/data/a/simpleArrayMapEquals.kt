/*
 * Builds a five-level tree of Apollo compiled selections once, in the object's init block, and
 * exposes only its root through one static accessor. The lists are assigned innermost first:
 * CompositeMetrics is nested in set, set in diff, diff in getMetric, and getMetric in equals. Each
 * assignment reads only lists already assigned above it. Field and type names come from
 * string-table decode calls made at init time.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AppStartType
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

// Compiled GraphQL selection sets; field and type names are decoded when the object is initialised.
object simpleArrayMapEquals {
    /**
     * Innermost list: a non-null string field plus two fragments on the same type condition, each
     * taking its selections from a separate generated fragment.
     */
    private val CompositeMetrics: List<CompiledSelection>
    private val set: List<CompiledSelection>
    private val diff: List<CompiledSelection>
    private val getMetric: List<CompiledSelection>
    private val equals: List<CompiledSelection>
    /**
     * Each list must be assigned after every list it nests. Otherwise the reference would read a
     * val that is not yet initialised, which Kotlin rejects.
     */
    init {
        CompositeMetrics = listOf(CompiledField.Builder(name = StringTable1.decodeString(6510), type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()).build(), CompiledFragment.Builder(typeCondition = StringTable6.decodeString6(6511), possibleTypes =  listOf(StringTable6.decodeString6(6511))).selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.a.start.putMetric()).build(), CompiledFragment.Builder(typeCondition = StringTable6.decodeString6(6511), possibleTypes =  listOf(StringTable6.decodeString6(6511))).selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReader.set()).build())
        // set has two DateTime fields, the first non-null and the second nullable, and a non-null
        // TimeZone field that selects CompositeMetrics.
        set = listOf(CompiledField.Builder(name = StringTable4.decodeString2(6573), type = com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type.notNull()).build(), CompiledField.Builder(name = StringTableAdapterE.decodeString5(6582), type = com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type).build(), CompiledField.Builder(name = StringTable8.decodeString4(4192), type = TimeZone.type().notNull()).selections(selections = CompositeMetrics).build())
        // diff pairs a non-null scalar field with a non-null list of non-null AppStartType items.
        // Each item selects set.
        diff = listOf(CompiledField.Builder(name = StringTable4.decodeString2(590), type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()).build(), CompiledField.Builder(name = StringTable9.decodeString3(7207), type = AppStartType.type.notNull().list().notNull()).selections(selections = set).build())
        getMetric = listOf(CompiledField.Builder(name = StringTable1.decodeString(6510), type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()).build(), CompiledFragment.Builder(typeCondition = StringTable5.decodeString(6576), possibleTypes =  listOf(StringTable5.decodeString(6576))).selections(selections = diff).build())
        // equals is the root: a single field whose type comes from logHandledException.getMetric()
        // and whose sub-selection is getMetric. No field in this tree takes arguments.
        equals = listOf(CompiledField.Builder(name = StringTableAdapterD.decodeString7(6577), type = logHandledException.getMetric()).selections(selections = getMetric).build())
    }

    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> = equals
}
