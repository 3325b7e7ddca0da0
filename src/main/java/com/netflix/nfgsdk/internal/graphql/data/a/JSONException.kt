/*
 * Assembles the selection tree for a single root field of StatsException type, and set() returns
 * it. That field takes one argument bound to an operation variable. Below the root, getMetrics
 * reads a required field and then picks among four type-conditioned fragments. Three of them
 * follow the same two-level shape that ends in the shared fragment selections from
 * getTotalCores.diff(), and one reads a LeaderboardsApi field. Private lists are declared before
 * their parents because object properties initialize in source order. The lists named toString,
 * equals and hashCode are ordinary properties, not overrides of Any's methods.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import com.netflix.nfgsdk.internal.graphql.data.type.StatsException
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

import unnamed.CompositeMetricStrings
import unnamed.DiffStrings
import unnamed.StringTable3
import unnamed.PutMetricStrings
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTableAdapterA

/**
 * Compiled GraphQL selection sets; [set] returns the root selection, which takes one variable argument.
 */
object JSONException {
  private val set: List<CompiledSelection> = listOf(CompiledField.Builder(
  name = StringTableAdapterA.decodeString9(6510),
  type = createInterfaceProxy.type.notNull()
).build(), CompiledField.Builder(
  name = PutMetricStrings.decodeString4(842),
  type = createInterfaceProxy.type
).build())

  /**
   * Nullable LeaderboardsApi field whose object is read with the two fields in set. Its name uses
   * the same lookup call as the variable name in hashCode.
   */
  private val putMetric: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = DiffStrings.decodeString8(4207),
    type = LeaderboardsApi.type
  ).selections(set).build())

  /**
   * Required field plus a fragment that reuses the selections from getTotalCores.diff().
   * setIsValid and isValid hold the same entries, each kept as its own list for a different
   * parent.
   */
  private val getMetric: List<CompiledSelection> = listOf(CompiledField.Builder(
  StringTableAdapterA.decodeString9(6510),
  createInterfaceProxy.type.notNull()
).build(), CompiledFragment.Builder(
  StringTable3.decodeString8(7035),
  listOf(StringTable3.decodeString8(7035))
).selections(
	com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getTotalCores.diff()
).build())

  /**
   * The second field's type comes from checkNotNull.set.set() and nests getMetric. toString and
   * equals repeat this shape over setIsValid and isValid.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(CompiledField.Builder(
  StringTableAdapterA.decodeString9(6510),
  createInterfaceProxy.type.notNull()
).build(), CompiledField.Builder(
  StringTable4.decodeString4(328),
  com.netflix.nfgsdk.internal.graphql.data.type.checkNotNull.set.set()
).selections(getMetric).build())

  private val setIsValid: List<CompiledSelection> = listOf(CompiledField.Builder(
  StringTableAdapterA.decodeString9(6510),
  createInterfaceProxy.type.notNull()
).build(), CompiledFragment.Builder(
  StringTable3.decodeString8(7035),
  listOf(StringTable3.decodeString8(7035))
).selections(
	com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getTotalCores.diff()
).build())

  private val toString: List<CompiledSelection> = listOf(CompiledField.Builder(
  StringTableAdapterA.decodeString9(6510),
  createInterfaceProxy.type.notNull()
).build(), CompiledField.Builder(
  StringTable4.decodeString4(328),
  com.netflix.nfgsdk.internal.graphql.data.type.checkNotNull.set.set()
).selections(setIsValid).build())

  private val isValid: List<CompiledSelection> = listOf(CompiledField.Builder(
  StringTableAdapterA.decodeString9(6510),
  createInterfaceProxy.type.notNull()
).build(), CompiledFragment.Builder(
  StringTable3.decodeString8(7035),
  listOf(StringTable3.decodeString8(7035))
).selections(
	com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getTotalCores.diff()
).build())

  private val equals: List<CompiledSelection> = listOf(CompiledField.Builder(
  StringTableAdapterA.decodeString9(6510),
  createInterfaceProxy.type.notNull()
).build(), CompiledField.Builder(
  StringTable4.decodeString4(328),
  com.netflix.nfgsdk.internal.graphql.data.type.checkNotNull.set.set()
).selections(isValid).build())

  /**
   * Each fragment's type condition equals its only possible type, so each nested list is read only
   * for objects of that type.
   */
  private val getMetrics: List<CompiledSelection> = listOf(CompiledField.Builder(
  StringTableAdapterA.decodeString9(6510),
  createInterfaceProxy.type.notNull()
).build(),
CompiledFragment.Builder(
  PutMetricStrings.decodeString8(7036),
  listOf(PutMetricStrings.decodeString8(7036))
).selections(
  selections = putMetric
).build(),
CompiledFragment.Builder(
  StringTable1.decodeString7(7037),
  listOf(StringTable1.decodeString7(7037))
).selections(
  selections = CompositeMetrics
).build(),
CompiledFragment.Builder(
  StringTable4.decodeString8(7038),
  listOf(StringTable4.decodeString8(7038))
).selections(
  selections = toString
).build(),
CompiledFragment.Builder(
  StringTable3.decodeString2(7039),
  listOf(StringTable3.decodeString2(7039))
).selections(
  selections = equals
).build())

  /**
   * The argument value is a CompiledVariable, so it is not fixed here but is taken from the
   * operation's variables when the selection is used.
   */
  private val hashCode: List<CompiledSelection> = listOf(CompiledField.Builder(
  CompositeMetricStrings.decodeString5(7040),
  StatsException.type
).arguments(listOf(CompiledArgument(
  DiffStrings.decodeString3(4207),
  CompiledVariable(DiffStrings.decodeString8(4207))
))).selections(getMetrics).build())

  @JvmStatic
  fun set(): List<CompiledSelection> = hashCode
}
