/*
 * Declares, as static Apollo compiled selections, the response shape of one GraphQL operation so
 * the client can read its answer field by field. Each private list is one selection set, and the
 * lists are declared leaf-first because Kotlin runs object initializers in textual order and later
 * lists embed earlier ones. The root field takes one argument bound to an operation variable and
 * nests a non-null field plus four fragments, each on a single type and adding one nullable field.
 * putMetric() only returns the root list, which is built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import unnamed.StringBank
import unnamed.StringCatalog
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringStore
import unnamed.StringVault
import unnamed.TextPool
import unnamed.TextTable

/**
 * Holds no mutable state; every list below is built once, on first access to the object, and then
 * shared by all callers.
 */
object CpuMetricsCollector {
  /**
   * Leaf selection for the first fragment in setIsValid: a single nullable field typed
   * InterfaceProxyHelper.scalarType.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringCatalog.decode(6660), 
      type = InterfaceProxyHelper.scalarType
    ).build()
  )

  /**
   * putMetric, getMetric and set hold the same single nullable field from the same lookup. They
   * are still separate lists, and each is attached to a different fragment in setIsValid.
   */
  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringBank.lookup(6533), 
      type = createInterfaceProxy.type
    ).build()
  )

  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringBank.lookup(6533), 
      type = createInterfaceProxy.type
    ).build()
  )

  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringBank.lookup(6533), 
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * Selection set of the root field. The non-null first field is read for every returned object.
   * Each fragment names the same single type as its typeCondition and in possibleTypes, so its
   * field is read only when the object is that type.
   */
  private val setIsValid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringVault.lookup(6510), 
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = TextTable.resolve(6661), 
      possibleTypes = listOf(TextTable.resolve(6661))
    ).selections(CompositeMetrics).build(),
    CompiledFragment.Builder(
      typeCondition = StringRegistry.decode(6662), 
      possibleTypes = listOf(StringRegistry.decode(6662))
    ).selections(putMetric).build(),
    CompiledFragment.Builder(
      typeCondition = StringStore.fetch(6663), 
      possibleTypes = listOf(StringStore.fetch(6663))
    ).selections(getMetric).build(),
    CompiledFragment.Builder(
      typeCondition = TextTable.read(6664), 
      possibleTypes = listOf(TextTable.read(6664))
    ).selections(set).build()
  )

  /**
   * Root selection: one non-null field of GameSdkVersion.union. Its only argument is a
   * CompiledVariable, not a literal, so the value comes from the operation's variables at
   * execution time and this shared list never holds per-call data.
   */
  private val equals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.lookup(6665), 
      type = GameSdkVersion.union.notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = TextTable.lookup(205), 
        value = CompiledVariable(TextPool.read(205))
      )
    )).selections(setIsValid).build()
  )

  /** Root selection set of this operation. */
  @JvmStatic
  fun putMetric(): List<CompiledSelection> = equals
}
