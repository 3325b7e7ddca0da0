/*
 * Builds a compiled GraphQL selection tree in which a nullable LocalizedStringType field sits
 * among three required scalar fields. That field's children are one required string field and a
 * fragment spread, which has a type condition and lists nine possible concrete types. The
 * fragment's own selections come from CpuMetricsCollector, so reading this object also initializes
 * that one. The public accessor named diff returns the outer list set, not the private list of the
 * same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as AppStateProvider
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType as NrcComplianceStatusChanged
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as SampleManager
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * Compiled selection set of a GraphQL fragment.
 */
object CpuFrequencyMetricsCollectorInitializer1 {
  /**
   * Inner list, where the CompiledFragment applies CpuMetricsCollector's selections only when the
   * returned object's concrete type is one of the possibleTypes entries.
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterF.decodeString3(6510),
      type = AppStateProvider.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = StringTable2.decodeString1(7131),
      possibleTypes = listOf(
        StringTableAdapterE.decodeString5(7117),
        StringTable8.decodeString1(7118),
        StringTable5.decodeString1(7119),
        StringTable8.decodeString1(7120),
        StringTableAdapterA.decodeString6(7121),
        StringTable2.decodeString7(7122),
        StringTable6.decodeString4(7123),
        StringTableAdapterE.decodeString5(7124),
        StringTable6.decodeString2(7128),
      ),
    )
      .selections(
        selections = CpuMetricsCollector.getMetric(),
      )
      .build()
  )

  /**
   * Outer list, declared after diff because it nests that list under its third field; its second
   * and fourth fields are required BooleanType scalars.
   */
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterE.decodeString6(9380),
      type = AppStateProvider.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = StringTable2.decodeString1(9381),
      type = NrcComplianceStatusChanged.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = StringTable4.decodeString4(1215),
      type = SampleManager.type()
    )
      .selections(
        selections = diff,
      )
      .build(),
    CompiledField.Builder(
      name = StringTable2.decodeString0(9379),
      type = NrcComplianceStatusChanged.type.notNull()
    )
      .build()
  )

  @JvmStatic
  fun diff(): List<CompiledSelection> = set
}
