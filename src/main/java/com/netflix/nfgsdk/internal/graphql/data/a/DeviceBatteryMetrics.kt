/*
 * Defines the compiled Apollo selection tree for one GraphQL operation. The root is a non-null
 * FetchPlayerAutoGenHandlesEnd.type field that requests one non-null field and two single-type
 * fragments, each adding one field. getMetric() returns that root list, which is built once when
 * the object initializes. The lists are ordered leaf-first so each is set before another embeds
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import unnamed.LiteralStore
import unnamed.StringBank
import unnamed.StringCatalog
import unnamed.StringPool
import unnamed.StringVault
import unnamed.TextPool

public object DeviceBatteryMetrics {
  /**
   * Leaf for the first fragment. Its one field is non-null, whereas getMetric's field is nullable.
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = TextPool.text(1284), 
      type = createInterfaceProxy.type.notNull()
    ).build()
  )

  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringVault.stringAt(6533), 
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * The first field is read for every object. The two fragments each add their field only when the
   * object is the single type they name.
   */
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.stringAt(6510), 
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = LiteralStore.read(6713), 
      possibleTypes = listOf(LiteralStore.read(6713))
    ).selections(diff).build(),
    CompiledFragment.Builder(
      typeCondition = StringBank.resolve(6715), 
      possibleTypes = listOf(StringBank.resolve(6715))
    ).selections(getMetric).build()
  )

  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringCatalog.stringAt(6717), 
      type = FetchPlayerAutoGenHandlesEnd.type.notNull()
    ).selections(set).build()
  )

  /** Root selection set of this operation. */
  @JvmStatic
  fun getMetric(): List<CompiledSelection> = putMetric
}
