/*
 * Declares a fixed Apollo selection tree for one GraphQL field that takes three operation
 * variables and whose result branches by type. setIsValid splits through two fragments: one leads
 * to equalsSelections, whose nested fields reach summary and its own two type branches, and the
 * other leads to getMetrics. Each list is declared below the lists it embeds, because object
 * properties initialize top to bottom and an outer list needs its inner lists built first.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCheckAccessOutcome as ErrorReporterType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction as FlushType
import com.netflix.nfgsdk.internal.graphql.data.type.FloatType as InvokeType
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as MetricsProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessToken as SessionType
import unnamed.LiteralPool
import unnamed.LiteralStore
import unnamed.Literals
import unnamed.StringCache
import unnamed.StringPool
import unnamed.StringTable
import unnamed.Strings
import unnamed.TextPool
import unnamed.TextTable
import unnamed.Texts

object SystemMetrics {
  /**
   * This is the selection under the SessionType field in equalsSelections: a single non-null
   * string.
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable.fetch(6689),
      type = MetricsProxy.type().notNull()
    ).build()
  )
  /**
   * The first fragment in summary selects this list. Its field name comes from the same
   * StringCache.text(7260) call that names the third argument's variable in hashSelections.
   */
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringCache.text(7260),
      type = MetricsProxy.type().notNull()
    ).build()
  )
  /**
   * A nullable string read inside the MobileConnection field of putMetric. isValid is built from
   * the same calls but kept as a separate list for getMetrics.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Strings.decode(1255),
      type = MetricsProxy.type()
    ).build()
  )
  /**
   * The Device field has no selections, so it is read as a leaf value; the second field descends
   * one level into CompositeMetrics.
   */
  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Strings.get(4372),
      type = Device.type
    ).build(),
    CompiledField.Builder(
      name = Texts.get(6692),
      type = MobileConnection.type()
    ).selections(CompositeMetrics).build()
  )
  /**
   * A non-null string field, followed by two fragments that each apply only when the object's type
   * name equals their condition, selecting set or putMetric respectively.
   */
  private val summary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.get(6510),
      type = MetricsProxy.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = TextPool.value(7261),
      possibleTypes = listOf(TextPool.value(7261))
    ).selections(set).build(),
    CompiledFragment.Builder(
      typeCondition = TextTable.decode(7262),
      possibleTypes = listOf(TextTable.decode(7262))
    ).selections(putMetric).build()
  )
  /**
   * These are the fields of the first branch in setIsValid. Only the KidsMode field is non-null,
   * and it carries the deepest nesting, down to summary.
   */
  private val equalsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Literals.read(7263),
      type = InvokeType.type
    ).build(),
    CompiledField.Builder(
      name = StringCache.decode(7264),
      type = SessionType.type
    ).selections(diff).build(),
    CompiledField.Builder(
      name = LiteralStore.fetch(7265),
      type = KidsMode.type.notNull()
    ).selections(summary).build()
  )
  private val isValid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Strings.decode(1255),
      type = MetricsProxy.type()
    ).build()
  )
  /**
   * These are the fields of the second branch in setIsValid: a non-null FlushType value and a
   * nullable MobileConnection object reduced to one nullable string.
   */
  private val getMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = Strings.value(1506),
      type = FlushType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = Texts.get(6692),
      type = MobileConnection.type()
    ).selections(isValid).build()
  )
  private val setIsValid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.get(6510),
      type = MetricsProxy.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = Literals.read(7268),
      possibleTypes = listOf(Literals.read(7268))
    ).selections(equalsSelections).build(),
    CompiledFragment.Builder(
      typeCondition = TextPool.value(7269),
      possibleTypes = listOf(TextPool.value(7269))
    ).selections(getMetrics).build()
  )
  /**
   * The root selection. Each argument is a CompiledVariable, so its value is looked up by name
   * among the operation's variables when the field is resolved or keyed in the cache; only the
   * middle argument's name is written as a plain literal.
   */
  private val hashSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = TextPool.resolve(7270),
      type = ErrorReporterType.type
    ).arguments(listOf(
      CompiledArgument(
        name = LiteralPool.lookup(4157),
        value = CompiledVariable(LiteralStore.text(4157))
      ),
      CompiledArgument(
        name = "gamerAccessToken",
        value = CompiledVariable(StringCache.resolve(7271))
      ),
      CompiledArgument(
        name = LiteralPool.decode(7272),
        value = CompiledVariable(StringCache.text(7260))
      )
    )).selections(setIsValid).build()
  )

  /**
   * Returns the shared root list, so callers get the same instance each time.
   */
  @JvmStatic
  fun diff(): List<CompiledSelection> = hashSelections
}
