/*
 * Builds Apollo Kotlin's compiled selection tree for one GraphQL fragment: lists of CompiledField
 * and CompiledFragment that record field names, nullability and type conditions, with no data
 * parsing of their own. Small leaf lists near the top are nested into mid-level field lists, and
 * those feed the root list copyArrayInto, which putMetric() returns and which splits into five
 * inline-fragment branches. Kotlin initializes object properties from top to bottom, so each list
 * must stay declared after every list it uses. Names and type names come from StringTable lookups
 * by numeric id. Shared nested selections come from CpuMetricsCollector.getMetric(),
 * getScClkTck.getMetric() and CpuFrequencyMetricsCollectorInitializer1.diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventInterface as reportOnDiscreteEvent
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object CpuMetricsCollectorInitializer {
  /**
   * A non-null leaf field (id 6510) followed by an inline fragment on type id 7131 that applies to
   * nine possible types and takes its fields from CpuMetricsCollector.getMetric(). setIsValid uses
   * this for its field 57.
   */
  private val putMetric: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf(StringTableAdapterC.lookup(7117),
          StringTable9.resolve(7118),
          StringTable3.lookup(7119),
          StringTable3.fetch(7120),
          StringTableAdapterF.read(7121),
          StringTableAdapterE.text(7122),
          StringTable8.decode(7123),
          StringTableAdapterC.decode(7124),
          StringTable3.value(7128))
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Same shape and type condition as putMetric, but its nine possible types come from other table
   * lookups and end with two literal type names. setIsValid uses it for field 6533.
   */
  private val getMetric: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf(StringTable8.value(7117),
          StringTable1.read(7118),
          StringTable5.read(7119),
          StringTableAdapterA.text(7120),
          StringTable7.decode(7121),
          StringTable8.fetch(7122),
          StringTable6.decode(7123),
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * The type condition and the only possible type both use lookup id 12084, so this fragment
   * matches one concrete type; its fields come from getScClkTck.getMetric(). setIsValid uses it
   * for field 588.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.resolve(12084),
          possibleTypes = listOf(StringTableAdapterE.resolve(12084))
      ).selections(
          selections = getScClkTck.getMetric()
      ).build()
  )

  /**
   * Same content as CompositeMetrics but built as its own list for setIsValid field 3672. Editing
   * one of the two leaves the other unchanged.
   */
  private val diff: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.resolve(12084),
          possibleTypes = listOf(StringTableAdapterE.resolve(12084))
      ).selections(
          selections = getScClkTck.getMetric()
      ).build()
  )

  /**
   * Single-type fragment on id 12085 with nested fields from
   * CpuFrequencyMetricsCollectorInitializer1.diff(). It serves the element type of setIsValid's
   * list field 10894, and SystemMetricsCollector and wtfSelections repeat this content for
   * checkNotNull.
   */
  private val isValid: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterA.text(12085),
          possibleTypes = listOf(StringTableAdapterA.text(12085))
      ).selections(
          selections = CpuFrequencyMetricsCollectorInitializer1.diff()
      ).build()
  )

  /**
   * Nine possible types: the first two come from lookups (ids 7117 and 7118) and the remaining
   * seven are literal names. It is reached only through getMetrics.
   */
  private val equals: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf(StringTableAdapterE.load(7117),
          StringTable7.fetch(7118),
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * One field (id 1215) of dumpEvent.type(), left unwrapped and therefore nullable, whose
   * sub-selection is equals. setIsValid's field 10895 selects through this wrapper.
   */
  private val getMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterE.text(1215),
          type = dumpEvent.type()
      ).selections(
          selections = equals
      ).build()
  )

  /**
   * All nine possible types are literal names. CompositeMetricsCollector, createMetrics,
   * getLatestDiffAndReset_2, getLatestDiff, SystemMetricsLoggerDelegate, SystemMetricsLogger and
   * CpuFrequencyMetrics hold identical content as separate lists. This one backs setIsValid's list
   * field 10897.
   */
  private val toString: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Eight fields selected when the root object matches branch 10914 in copyArrayInto. Wrappers set
   * nullability: field 10894 is CompiledListType(CompiledNotNullType(...)), so the list may be
   * null but none of its elements may. Field 10896 has no selections because it is a nullable
   * scalar leaf. The rest are nullable objects with their own nested lists.
   */
  private val setIsValid: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable1.load(57),
          type = dumpEvent.type()
      ).selections(
          selections = putMetric
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterF.fetch(6533),
          type = dumpEvent.type()
      ).selections(
          selections = getMetric
      ).build(),
      CompiledField.Builder(
          name = StringTable6.text(588),
          type = com.netflix.nfgsdk.internal.graphql.data.type.SystemMetrics.type
      ).selections(
          selections = CompositeMetrics
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterF.value(3672),
          type = com.netflix.nfgsdk.internal.graphql.data.type.SystemMetrics.type
      ).selections(
          selections = diff
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterC.decode(10894),
          type = CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.type.LatestDiffAndReset.type))
      ).selections(
          selections = isValid
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterD.read(10895),
          type = com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfiguration.type
      ).selections(
          selections = getMetrics
      ).build(),
      CompiledField.Builder(
          name = StringTable3.decode(10896),
          type = createInterfaceProxy.type
      ).build(),
      CompiledField.Builder(
          name = StringTable5.fetch(10897),
          type = CompiledListType(CompiledNotNullType(dumpEvent.type()))
      ).selections(
          selections = toString
      ).build()
  )

  /**
   * Identical to toString; only CompositeMetricsCollectorBuilder refers to it.
   */
  private val CompositeMetricsCollector: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * The whole selection for root branch 10915 is a single nullable field (id 57). That is the same
   * lookup call used for the first field of setIsValid, StatefulSystemMetricsCollector and
   * checkNotNull, each with its own nested list.
   */
  private val CompositeMetricsCollectorBuilder: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable1.load(57),
          type = dumpEvent.type()
      ).selections(
          selections = CompositeMetricsCollector
      ).build()
  )

  /**
   * Two leaf fields. The first is non-null; the second's nullability comes from
   * nativeInvoke.set().
   */
  private val getSnapshot: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterB.read(9822),
          type = CompiledNotNullType(InterfaceProxyHelper.scalarType)
      ).build(),
      CompiledField.Builder(
          name = StringTable9.read(9827),
          type = nativeInvoke.set()
      ).build()
  )

  /**
   * Root branch 10916 selects one field, the literal name "account", as a non-null Account object.
   * Its two leaf fields come from getSnapshot, which must therefore be declared above this list.
   */
  private val hashCode: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "account",
          type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.type.Account.type)
      ).selections(
          selections = getSnapshot
      ).build()
  )

  /**
   * Identical to toString; it backs field 57 of StatefulSystemMetricsCollector.
   */
  private val createMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Three-type fragment whose fields come from CpuMetricsCollector.getMetric() (the value selection; the DescriptionFields selections are in the tree under no name).
   */
  private val addMetricsCollector_2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTable7.text(12109),
          possibleTypes = listOf(StringTableAdapterB.lookup(12100),
          StringTable9.load(12107),
          StringTable1.load(12098))
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Identical to toString; it is reached only through build_2.
   */
  private val getLatestDiffAndReset_2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Same wrapper shape as getMetrics: a nullable field 1215 of dumpEvent.type(). Here it nests
   * getLatestDiffAndReset_2, and StatefulSystemMetricsCollector uses it for field 11116.
   */
  private val build_2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterE.text(1215),
          type = dumpEvent.type()
      ).selections(
          selections = getLatestDiffAndReset_2
      ).build()
  )

  /**
   * Three fields for root branch 10917. Field 6533 is typed reportOnDiscreteEvent.type here, while
   * setIsValid types the same lookup with dumpEvent.type(). Its sub-selection is the three-type
   * fragment addMetricsCollector_2 rather than the nine-type string fragment.
   */
  private val StatefulSystemMetricsCollector: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable1.load(57),
          type = dumpEvent.type()
      ).selections(
          selections = createMetrics
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterF.fetch(6533),
          type = reportOnDiscreteEvent.type
      ).selections(
          selections = addMetricsCollector_2
      ).build(),
      CompiledField.Builder(
          name = StringTable8.resolve(11116),
          type = com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfiguration.type
      ).selections(
          selections = build_2
      ).build()
  )

  /**
   * Identical to toString; it backs checkNotNull field 57.
   */
  private val getLatestDiff: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Three-type fragment for the second field of checkNotNull. Its fields come from
   * CpuMetricsCollector.getMetric().
   */
  private val SystemMetrics_2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTable7.text(12109),
          possibleTypes = listOf(StringTableAdapterB.lookup(12100),
          StringTable9.load(12107),
          StringTable4.read(12098))
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Identical to toString; it backs checkNotNull's nullable field 11022.
   */
  private val SystemMetricsLoggerDelegate: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Same content as isValid, but used for checkNotNull's single nullable LatestDiffAndReset field
   * 11031 rather than for a list.
   */
  private val SystemMetricsCollector: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterA.text(12085),
          possibleTypes = listOf(StringTableAdapterA.text(12085))
      ).selections(
          selections = CpuFrequencyMetricsCollectorInitializer1.diff()
      ).build()
  )

  /**
   * Same content again, used for checkNotNull's list field 10894. That field repeats the lookup
   * call and list type from setIsValid, and each branch keeps its own selection list.
   */
  private val wtfSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterA.text(12085),
          possibleTypes = listOf(StringTableAdapterA.text(12085))
      ).selections(
          selections = CpuFrequencyMetricsCollectorInitializer1.diff()
      ).build()
  )

  /**
   * Identical to toString; it backs checkNotNull's list field 10897, whose elements are non-null
   * while the list itself may be null.
   */
  private val SystemMetricsLogger: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * Identical to toString; it is reached only through simpleArrayMapEquals.
   */
  private val CpuFrequencyMetrics: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.read(7131),
          possibleTypes = listOf("CLCSLegacyMessagingCopy",
          "DlocNGPString",
          "DlocString",
          "GrowthLocalizedString",
          "LocalizedLocaleString",
          "NGPLocalizedString",
          "ObelixString",
          "OctoberSkyCountryName",
          "PulseLocalString")
      ).selections(
          selections = CpuMetricsCollector.getMetric()
      ).build()
  )

  /**
   * A third copy of the field-1215 wrapper, nesting CpuFrequencyMetrics; checkNotNull uses it for
   * field 11045.
   */
  private val simpleArrayMapEquals: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTableAdapterE.text(1215),
          type = dumpEvent.type()
      ).selections(
          selections = CpuFrequencyMetrics
      ).build()
  )

  /**
   * Nine fields for root branch 10926. Five of them (57, 6533, 10894, 10896, 10897) repeat
   * setIsValid's lookup calls, and 11022, 11031, 11044 and 11045 appear only here. Fields 11044
   * and 10896 are nullable scalar leaves without sub-selections. The order here is the order in
   * which the compiled fields are listed.
   */
  private val checkNotNull: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable1.load(57),
          type = dumpEvent.type()
      ).selections(
          selections = getLatestDiff
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterF.fetch(6533),
          type = reportOnDiscreteEvent.type
      ).selections(
          selections = SystemMetrics_2
      ).build(),
      CompiledField.Builder(
          name = StringTable6.decode(11022),
          type = dumpEvent.type()
      ).selections(
          selections = SystemMetricsLoggerDelegate
      ).build(),
      CompiledField.Builder(
          name = StringTable5.text(11031),
          type = com.netflix.nfgsdk.internal.graphql.data.type.LatestDiffAndReset.type
      ).selections(
          selections = SystemMetricsCollector
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterC.decode(10894),
          type = CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.type.LatestDiffAndReset.type))
      ).selections(
          selections = wtfSelections
      ).build(),
      CompiledField.Builder(
          name = StringTableAdapterA.text(11044),
          type = createInterfaceProxy.type
      ).build(),
      CompiledField.Builder(
          name = StringTable3.decode(10896),
          type = createInterfaceProxy.type
      ).build(),
      CompiledField.Builder(
          name = StringTable5.fetch(10897),
          type = CompiledListType(CompiledNotNullType(dumpEvent.type()))
      ).selections(
          selections = SystemMetricsLogger
      ).build(),
      CompiledField.Builder(
          name = StringTable3.text(11045),
          type = com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfiguration.type
      ).selections(
          selections = simpleArrayMapEquals
      ).build()
  )

  /**
   * Root list that putMetric() returns. A non-null field 6510 comes first, then five inline
   * fragments. In each fragment the type condition and the single possible type are read with the
   * same numeric id (10914, 10915, 10916, 10917 or 10926) through different tables. A response
   * object gets the nested selections of whichever branch lists its type, so every branch list
   * above must already be initialized here.
   */
  private val copyArrayInto: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringTable2.decode(6510),
          type = CompiledNotNullType(createInterfaceProxy.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterF.decode(10914),
          possibleTypes = listOf(StringTableAdapterC.fetch(10914))
      ).selections(
          selections = setIsValid
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterC.decode(10915),
          possibleTypes = listOf(StringTable1.lookup(10915))
      ).selections(
          selections = CompositeMetricsCollectorBuilder
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterE.text(10916),
          possibleTypes = listOf(StringTable7.value(10916))
      ).selections(
          selections = hashCode
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTableAdapterA.load(10917),
          possibleTypes = listOf(StringTableAdapterD.value(10917))
      ).selections(
          selections = StatefulSystemMetricsCollector
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringTable3.load(10926),
          possibleTypes = listOf(StringTable9.value(10926))
      ).selections(
          selections = checkNotNull
      ).build()
  )

  // Root selection set of this fragment
  @JvmStatic
  fun putMetric(): List<CompiledSelection> = copyArrayInto
}
