/*
 * Builds a three-level compiled selection tree in init and exposes its root through a static
 * accessor. The levels are assigned deepest first: getMetric, then putMetric, then
 * CompositeMetrics. The root field is a non-null AchievementStatus and carries one argument. That
 * argument's value is a map with a single outer key leading to an inner map. Most inner entries
 * are CompiledVariable placeholders that Apollo fills from the operation's variables. One inner
 * entry is a literal string.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementCount
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementStatus
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF
import unnamed.StringTable2
import unnamed.StringTable5

// Compiled GraphQL selection set whose root field takes a single argument built from query variables.
object skipLines {
    private val getMetric: List<CompiledSelection>
    private val putMetric: List<CompiledSelection>
    private val CompositeMetrics: List<CompiledSelection>
    init {
        // getMetric holds one leaf field with a scalar type and no sub-selections.
        getMetric = listOf(CompiledField.Builder(name = StringTable5.decodeString2(3729), type = com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke.putMetric.set()).build())
        // putMetric is a nullable list of AchievementCount, and each element selects getMetric.
        putMetric = listOf(CompiledField.Builder(name = StringTable6.decodeString2(7152), type = AchievementCount.type.list()).selections(selections = getMetric).build())
        // Two inner keys refer to the same variable name, decodeString5(3963), so one variable
        // value fills both entries. The key decoded from 7156 maps to a constant rather than a
        // variable.
        CompositeMetrics = listOf(CompiledField.Builder(name = StringTableAdapterB.decodeString5(7209), type = AchievementStatus.type.notNull()).arguments(listOf(CompiledArgument(name = StringTableAdapterE.lookupLabel(3768), value = mapOf(StringTableAdapterC.decodeString7(7216) to mapOf(StringTableAdapterF.decodeString3(4388) to CompiledVariable(name = StringTable9.decodeString7(7155)),
          StringTable2.decodeString2(7156) to StringTableAdapterE.decodeString5(7157), StringTableAdapterA.decodeString5(3963) to CompiledVariable(name = StringTableAdapterA.decodeString5(3963)),
          StringTable4.decodeString2(7210) to CompiledVariable(name = StringTableAdapterA.decodeString5(3963)),
          StringTable3.decodeString3(3975) to CompiledVariable(name = StringTable3.decodeString3(3975)),
          StringTableAdapterF.lookupLabel(7211) to CompiledVariable(name = StringTableAdapterF.lookupLabel(7211)),
          StringTableAdapterC.decodeString6(7212) to CompiledVariable(name = StringTableAdapterC.decodeString6(7212)),
          StringTableAdapterB.lookupLabel(7213) to CompiledVariable(name = StringTableAdapterB.lookupLabel(7213)),
          StringTableAdapterE.decodeString3(7214) to CompiledVariable(name = StringTableAdapterE.decodeString3(7214)),
          StringTable4.decodeString(7215) to CompiledVariable(name = StringTable4.decodeString(7215))))))).selections(selections = putMetric).build())
    }

    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> = CompositeMetrics
}
