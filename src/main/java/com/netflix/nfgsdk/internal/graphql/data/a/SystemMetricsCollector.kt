/*
 * Declares a fixed Apollo selection tree for an aliased list field. All of its arguments are
 * literals, so the tree needs no operation variables. CompositeMetrics selects getMetric, which in
 * turn selects set, and each list is declared after the list it embeds.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as MetricsProxy
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetConfig
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf as ValueType
import unnamed.LiteralPool
import unnamed.LiteralTable
import unnamed.Literals
import unnamed.StringRegistry
import unnamed.StringStore
import unnamed.StringTable
import unnamed.Strings
import unnamed.TextPool
import unnamed.TextStore
import unnamed.TextTable
import unnamed.Texts

object SystemMetricsCollector {
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Strings.text(1261),
      type = MetricsProxy.type()
    ).build()
  )
  /**
   * The argument value is a literal input object nested three levels deep: one string entry, one
   * nested object of two strings, and one nested object holding the integer 96. All of it is fixed
   * when the object initializes.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = TextTable.resolve(7007),
      type = ValueType.type
    ).arguments(listOf(
      CompiledArgument(
        name = StringRegistry.lookup(6907),
        value = mapOf(
          TextStore.decode(7010) to StringTable.text(7011),
          TextPool.decode(7016) to mapOf(
            TextTable.read(7012) to StringStore.get(7013),
            Literals.get(7014) to TextStore.lookup(7015)
          ),
          LiteralTable.decode(334) to mapOf(
            Texts.read(110) to 96
          )
        )
      )
    )).selections(set).build()
  )
  /**
   * The alias changes only the key under which results appear in the response. The argument is a
   * one-element integer list, and the field's type is a nullable list of ShareSheetConfig.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = LiteralPool.value(7019),
      type = ShareSheetConfig.type.list()
    ).alias(TextPool.read(7020)).arguments(listOf(
      CompiledArgument(
        name = LiteralTable.value(7021),
        value = listOf(
          80148069
        )
      )
    )).selections(getMetric).build()
  )

  /**
   * Hands out the prebuilt root list; repeated calls return the same instance.
   */
  @JvmStatic
  fun putMetric(): List<CompiledSelection> = CompositeMetrics
}
