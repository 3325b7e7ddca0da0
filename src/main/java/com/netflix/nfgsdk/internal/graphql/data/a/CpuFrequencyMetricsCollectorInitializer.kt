/*
 * Builds a fixed tree of Apollo compiled GraphQL selections, listing which response fields are
 * read and how they nest, and hands out its root through getMetric. Each private list is one
 * selection set. Lists that nest others take them through CompiledField.Builder.selections, so the
 * tree is put together bottom-up, from leaf lists to the root. Field names are not written in the
 * code but are looked up by number from the StringTable classes when the object initializes.
 * Nothing here changes after initialization, so every caller gets the same shared lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetricsLogger
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfiguration as addMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.ConsumerCountry as readNumber
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedString as reportOnDiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.wtf

import unnamed.DiffStrings
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

/**
 * Kotlin initializes these properties from top to bottom, so a list has to stay declared below
 * every list it nests; moved above one, it would see that list as null while building.
 */
object CpuFrequencyMetricsCollectorInitializer {
    /**
     * Two fields that must both be present, because each type is wrapped in notNull(); only the
     * SystemMetricsLogger field in toString nests this list.
     */
    private val set: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable4.decode(6607),
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = StringTableAdapterD.lookup(6609),
        type = onReceive.diff().notNull()
      ).build()
    )

    /**
     * Three nullable leaf fields, used under one SystemMetrics-typed field in toString. The list
     * has the same contents as diff but is a separate object, so editing one leaves the other
     * unchanged.
     */
    private val CompositeMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable5.decode(6610),
        type = onReceive.diff()
      ).build(),
      CompiledField.Builder(
        name = StringTable6.resolve(6611),
        type = onReceive.diff()
      ).build(),
      CompiledField.Builder(
        name = DiffStrings.getString(6612),
        type = createInterfaceProxy.type
      ).build()
    )

    /**
     * Same three fields as CompositeMetrics, used under a second SystemMetrics-typed field in
     * toString.
     */
    private val diff: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable5.decode(6610),
        type = onReceive.diff()
      ).build(),
      CompiledField.Builder(
        name = StringTable6.resolve(6611),
        type = onReceive.diff()
      ).build(),
      CompiledField.Builder(
        name = DiffStrings.getString(6612),
        type = createInterfaceProxy.type
      ).build()
    )

    /**
     * A single nullable field, nested under the dumpEvent-typed field in isValid.
     */
    private val putMetric: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable7.stringAt(1255),
        type = createInterfaceProxy.type
      ).build()
    )

    /**
     * Wraps the putMetric leaf in a dumpEvent-typed field; toString uses this list under the first
     * of its two addMetricsCollector-typed fields.
     */
    private val isValid: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable6.readString(1215),
        type = dumpEvent.type()
      ).selections(
        selections = putMetric
      ).build()
    )

    /**
     * Selects the same field name as putMetric but passes one fixed argument, whose name and value
     * both come from string tables. Apollo takes this argument into account when it identifies the
     * field.
     */
    private val equals: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable7.stringAt(1255),
        type = createInterfaceProxy.type
      ).arguments(
        listOf(
          CompiledArgument(
            name = StringTable4.stringAt(1774),
            value = StringTable8.lookup(6615)
          )
        )
      ).build()
    )

    /**
     * Has the same single field as putMetric, kept as its own list for setIsValid.
     */
    private val getMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable7.stringAt(1255),
        type = createInterfaceProxy.type
      ).build()
    )

    /**
     * Same shape as isValid but nests getMetrics; toString uses it under its second
     * addMetricsCollector-typed field.
     */
    private val setIsValid: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable6.readString(1215),
        type = dumpEvent.type()
      ).selections(
        selections = getMetrics
      ).build()
    )

    /**
     * Eight fields, of which only the first is non-null. The remaining seven are nullable: five
     * nest the lists above, and one is a scalar of the nativeInvoke.set() type with no
     * sub-selection.
     */
    private val toString: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTableAdapterF.fetch(6553),
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = DiffStrings.entry(6616),
        type = SystemMetricsLogger.type
      ).selections(
        selections = set
      ).build(),
      CompiledField.Builder(
        name = StringTable9.lookup(6617),
        type = SystemMetrics.type
      ).selections(
        selections = CompositeMetrics
      ).build(),
      CompiledField.Builder(
        name = StringTableAdapterA.stringAt(3672),
        type = SystemMetrics.type
      ).selections(
        selections = diff
      ).build(),
      CompiledField.Builder(
        name = StringTableAdapterC.fetch(6618),
        type = nativeInvoke.set()
      ).build(),
      CompiledField.Builder(
        name = StringTable8.resolve(6619),
        type = addMetricsCollector.type
      ).selections(
        selections = isValid
      ).build(),
      CompiledField.Builder(
        name = StringTableAdapterA.resolve(6621),
        type = reportOnDiscreteEvent.type
      ).selections(
        selections = equals
      ).build(),
      CompiledField.Builder(
        name = StringTable8.resolve(6622),
        type = addMetricsCollector.type
      ).selections(
        selections = setIsValid
      ).build()
    )

    /**
     * A single nullable field, nested under the third field of createMetrics.
     */
    private val CompositeMetricsCollector: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTable7.stringAt(1255),
        type = createInterfaceProxy.type
      ).build()
    )

    /**
     * Three fields; only the second is non-null, and the third nests CompositeMetricsCollector.
     */
    private val createMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTableAdapterD.readString(6623),
        type = createInterfaceProxy.type
      ).build(),
      CompiledField.Builder(
        name = StringTable8.readString(1284),
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = StringTableAdapterF.readString(30),
        type = dumpEvent.type()
      ).selections(
        selections = CompositeMetricsCollector
      ).build()
    )

    /**
     * The root level. The first field, of wtf type, nests the whole toString tree. The second
     * field is a nullable list whose elements may not be null, built as
     * readNumber.type().notNull().list(); each element is read with createMetrics.
     */
    private val CompositeMetricsCollectorBuilder: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = StringTableAdapterD.entry(6625),
        type = wtf.type
      ).selections(
        selections = toString
      ).build(),
      CompiledField.Builder(
        name = StringTableAdapterD.readString(6626),
        type = readNumber.type().notNull().list()
      ).selections(
        selections = createMetrics
      ).build()
    )

    // Root selection set
    @JvmStatic
    fun getMetric(): List<CompiledSelection> = CompositeMetricsCollectorBuilder
}
