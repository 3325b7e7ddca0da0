/*
 * Describes, as an Apollo compiled selection tree, the fields that a GraphQL operation reads,
 * nested five levels deep under one nullable root field. The tree is built bottom-up: each private
 * list becomes the child selections of a list declared after it, and root returns the outermost
 * one. Apollo walks such trees over response data and the normalized cache, so each entry's name,
 * type and nullability must match the response shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.start as BasicFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipPast as ExtraFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_ReceivedInvitation as EntryObject
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayer as ResultObject
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringScalar
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as ValueScalar
import unnamed.ConstantTable
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.TextStore

public object CpuFrequencyMetrics {
  /**
   * This is the innermost level: a non-null string field followed by four fragments that share one
   * type condition and possible type. An object of that type therefore takes all four imported
   * selection lists together. Object properties initialize in declaration order, so this list must
   * stay above putMetricFields, or the reference there would read null.
   */
  private val getMetricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.decode(6510),
      type = StringScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = TextStore.lookup(6511),
      possibleTypes = listOf(
          TextStore.lookup(6511)
        )
    ).selections(BasicFragmentSelections.putMetric()).build(),
    CompiledFragment.Builder(
      typeCondition = TextStore.lookup(6511),
      possibleTypes = listOf(
          TextStore.lookup(6511)
        )
    ).selections(ProcFileReader.set()).build(),
    CompiledFragment.Builder(
      typeCondition = TextStore.lookup(6511),
      possibleTypes = listOf(
          TextStore.lookup(6511)
        )
    ).selections(ExtraFragmentSelections.getMetric()).build(),
    CompiledFragment.Builder(
      typeCondition = TextStore.lookup(6511),
      possibleTypes = listOf(
          TextStore.lookup(6511)
        )
    ).selections(CpuFrequencyMetricsCollectorInitializer.putMetric()).build()
  )

  /**
   * These are the selections for each list element: two fields of the same scalar type, the first
   * non-null and the second nullable, then a non-null object field whose children are
   * getMetricSelections.
   */
  private val putMetricFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = ConstantTable.decode(6573),
      type = ValueScalar.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTable.resolve(6582),
      type = ValueScalar.type
    ).build(),
    CompiledField.Builder(
      name = TextStore.fetch(4680),
      type = TimeZone.type().notNull()
    ).selections(getMetricSelections).build()
  )

  /**
   * Both the list and every entry in it are non-null, so neither may be missing in the data.
   */
  private val setFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringStore.decode(590),
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringTable.lookup(6583),
      type = EntryObject.type.notNull().list().notNull()
    ).selections(putMetricFields).build()
  )

  /**
   * The fragment's possible types list only its own type condition, so setFields applies only when
   * the object has exactly that type. The string field above it applies to any object.
   */
  private val compositeMetricsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.decode(6510),
      type = StringScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringStore.read(6576),
      possibleTypes = listOf(
          StringStore.read(6576)
        )
    ).selections(setFields).build()
  )

  private val metricSelection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringStore.load(6577),
      type = ResultObject.type
    ).selections(compositeMetricsSelections).build()
  )

  @JvmStatic
  public val root: List<CompiledSelection>
    get() = metricSelection
}
