/*
 * Holds a fixed Apollo selection tree that describes the shape of one GraphQL response. The root
 * field selects putMetric, which in turn selects getMetric, and each level mixes plain fields with
 * fragments that apply only to one type. The lists are declared innermost first because an
 * object's properties initialize in textual order, so each list can embed only lists that are
 * already built.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines as LinesFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SecondarySelections as MetricFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Account as BuildType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as MetricsProxy
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import unnamed.LiteralPool
import unnamed.LiteralStore
import unnamed.Strings
import unnamed.TextPool
import unnamed.TextTable

object Sysconf {
  /**
   * The fragment's type condition and its single possible type are the same name, so
   * MetricFragment's selections apply only to objects of exactly that type.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Strings.read(6510),
      type = MetricsProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = LiteralPool.lookup(6549),
      possibleTypes = listOf(LiteralPool.lookup(6549))
    ).selections(MetricFragment.selections()).build()
  )
  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Strings.read(6510),
      type = MetricsProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = LiteralStore.get(6550),
      possibleTypes = listOf(LiteralStore.get(6550))
    ).selections(LinesFragment.set()).build(),
    CompiledField.Builder(
      name = TextPool.text(5334),
      type = BuildType.type
    ).selections(getMetric).build()
  )
  /**
   * The root field's one argument is an object whose single key and variable name come from the
   * same lookup. Its value is therefore taken from the operation's variables at run time rather
   * than fixed here.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = TextTable.resolve(7251),
      type = SocialPresenceUpdated.type
    ).arguments(listOf(
      CompiledArgument(
        name = TextTable.text(7018),
        value = mapOf(
          TextTable.lookup(406) to CompiledVariable(TextTable.lookup(406))
        )
      )
    )).selections(putMetric).build()
  )

  /**
   * Returns the same prebuilt list on each call; nothing is rebuilt.
   */
  @JvmStatic
  fun diff(): List<CompiledSelection> = CompositeMetrics
}
