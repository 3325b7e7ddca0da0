/*
 * Builds the largest selection tree here: a field list that mixes non-null and nullable fields,
 * two object fields with their own sub-selections, and five single-type inline fragments whose
 * field lists come from other selection objects. Two small lists are built first and nested into
 * diff. putMetric in turn pulls three fragment lists from elsewhere. SystemMetrics reaches this
 * tree through getMetric(). Because initialization calls into those other objects, each one is set
 * up the first time this object is touched, if it is not set up already.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.PinotZeroItemsSection as getPlayerTransferInfo
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf as presentUpgradeMembership
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "Unused"
)
public object SystemMetricsCollector {
  /**
   * Both fields lack notNull and so may be null. This list is the sub-selection of the
   * presentUpgradeMembership-typed field in diff and must be declared before diff.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTable7.decodeString(10177), 
        type = onReceive.diff()
        ).build(),
    CompiledField.Builder(
        name = StringTable5.decodeString(6326), 
        type = createInterfaceProxy.type
        ).build()
  )

  /**
   * Sub-selection of the nullable getPlayerTransferInfo field in diff: one non-null field, then
   * three inline fragments, one per concrete type, each reusing a field list from another object.
   * It must be declared before diff, which nests it.
   */
  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTable1.decodeString3(6510), 
        type = createInterfaceProxy.type.notNull()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTableAdapterC.lookupLabel4(4935),
        possibleTypes = listOf(StringTableAdapterC.lookupLabel4(4935))
        ).selections(
        selections = simpleArrayMapEquals.CompositeMetrics()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTable5.decodeString3(4938),
        possibleTypes = listOf(StringTable5.decodeString3(4938))
        ).selections(
        selections = getLatestDiffAndReset.CompositeMetrics()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTable2.decodeString4(4936),
        possibleTypes = listOf(StringTable2.decodeString4(4936))
        ).selections(
        selections = CompositeMetricsCollector.getMetric()
        ).build()
  )

  /**
   * The first seven entries are fields requested on every object. Three of them are non-null, and
   * the other four may come back null. The last five entries are inline fragments that add their
   * fields only when the object's type matches the fragment's typeCondition. Each fragment lists
   * only its own type as a possible type.
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = StringTable1.decodeString3(6510), 
        type = createInterfaceProxy.type.notNull()
        ).build(),
    CompiledField.Builder(
        name = StringTableAdapterA.lookupLabel2(590), 
        type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
    CompiledField.Builder(
        name = StringTableAdapterB.lookupLabel3(10152), 
        type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
    CompiledField.Builder(
        name = StringTableAdapterF.lookupLabel4(3988), 
        type = createInterfaceProxy.type
        ).build(),
    CompiledField.Builder(
        name = StringTable7.decodeString2(10155), 
        type = presentUpgradeMembership.type
        ).selections(
        selections = CompositeMetrics
        ).build(),
    CompiledField.Builder(
        name = StringTableAdapterA.lookupLabel3(9806), 
        type = createInterfaceProxy.type
        ).build(),
    CompiledField.Builder(
        name = StringTable8.decodeString(10156), 
        type = getPlayerTransferInfo.type
        ).selections(
        selections = putMetric
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTable1.decodeString4(5006),
        possibleTypes = listOf(StringTable1.decodeString4(5006))
        ).selections(
        selections = Utilities.selections()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTableAdapterE.lookupLabel(5007),
        possibleTypes = listOf(StringTableAdapterE.lookupLabel(5007))
        ).selections(
        selections = copyArrayInto.diff()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTableAdapterA.lookupLabel5(4850),
        possibleTypes = listOf(StringTableAdapterA.lookupLabel5(4850))
        ).selections(
        selections = getSnapshot.set()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTableAdapterB.lookupLabel4(4851),
        possibleTypes = listOf(StringTableAdapterB.lookupLabel4(4851))
        ).selections(
        selections = StatefulSystemMetricsCollector.set()
        ).build(),
    CompiledFragment.Builder(
        typeCondition = StringTable2.decodeString2(4849),
        possibleTypes = listOf(StringTable2.decodeString2(4849))
        ).selections(
        selections = addMetricsCollector.diff()
        ).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = diff
}
