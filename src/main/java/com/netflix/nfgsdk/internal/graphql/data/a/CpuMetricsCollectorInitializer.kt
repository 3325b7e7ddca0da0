/*
 * Declares, as Apollo compiled selections, the response shape of one GraphQL operation whose root
 * field takes a single object-valued argument. diff() returns the toString list. That list holds a
 * nullable GetPlayerIdentitiesRequest.union field whose selection, setIsValid, requests a non-null
 * field and three single-type fragments drawing on diff, equals and getMetrics. Deeper lists reuse
 * selection sets from ProcFileReaderParseException and the PairScalarSelections alias next, so
 * those are evaluated while this object initializes. Lists are declared leaf-first because Kotlin
 * runs object initializers in order, and each list embeds ones built above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PairScalarSelections as next
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesRequest
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import unnamed.LiteralPool
import unnamed.LiteralStore
import unnamed.LiteralTable
import unnamed.StringBank
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringVault
import unnamed.TextCatalog
import unnamed.TextPool
import unnamed.TextStore
import unnamed.TextTable

object CpuMetricsCollectorInitializer {
  /**
   * A non-null field plus one fragment whose fields come from
   * ProcFileReaderParseException.getMetric(). That call runs once, during initialization, not per
   * request.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.decode(6510), 
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringVault.stringAt(6666), 
      possibleTypes = listOf(StringVault.stringAt(6666))
    ).selections(ProcFileReaderParseException.getMetric()).build()
  )

  /**
   * Wraps CompositeMetrics in a nullable PlayerStateEvent field. putMetric selects the same field
   * name as non-null with the getMetric subselection, so the two fragments read this field with
   * different nullability and subfields.
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = TextTable.lookup(6667), 
      type = PlayerStateEvent.type
    ).selections(CompositeMetrics).build()
  )

  /**
   * Same shape as CompositeMetrics, except that the fragment's fields come from next.selections().
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.decode(6510), 
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringVault.stringAt(6666), 
      possibleTypes = listOf(StringVault.stringAt(6666))
    ).selections(next.selections()).build()
  )

  /**
   * Both fields are non-null, so under GraphQL null rules a null in either makes the enclosing
   * equals field null-invalid. The first field uses the same lookup as the first key of the
   * argument map in toString.
   */
  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringBank.read(6668), 
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = TextTable.lookup(6667), 
      type = PlayerStateEvent.type.notNull()
    ).selections(getMetric).build()
  )

  /**
   * A non-null GetPlayerAuthCodeEnd.metric field that nests putMetric; it is reached only through
   * the second fragment of setIsValid.
   */
  private val equals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringStore.lookup(6669), 
      type = GetPlayerAuthCodeEnd.metric.notNull()
    ).selections(putMetric).build()
  )

  /**
   * A single nullable field, selected only by the third fragment of setIsValid.
   */
  private val getMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = TextCatalog.read(6533), 
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * Selection set of the root field. The non-null first field is always read. Each fragment
   * matches exactly one type and contributes diff, equals or getMetrics only when the returned
   * object is that type.
   */
  private val setIsValid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.decode(6510), 
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringBank.text(6670), 
      possibleTypes = listOf(StringBank.text(6670))
    ).selections(diff).build(),
    CompiledFragment.Builder(
      typeCondition = StringPool.text(6671), 
      possibleTypes = listOf(StringPool.text(6671))
    ).selections(equals).build(),
    CompiledFragment.Builder(
      typeCondition = TextTable.decode(6674), 
      possibleTypes = listOf(TextTable.decode(6674))
    ).selections(getMetrics).build()
  )

  /**
   * Root field with one argument whose value is an object. Three entries are bound to operation
   * variables, and the fourth is a nested object holding one variable whose key and variable name
   * use the same lookup. Variables resolve at execution time, so this list stays constant across
   * calls.
   */
  private val toString: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = TextPool.stringAt(6675), 
      type = GetPlayerIdentitiesRequest.union
    ).arguments(listOf(
      CompiledArgument(
        name = TextStore.lookup(2837), 
        value = mapOf(
          StringBank.read(6668) to CompiledVariable(LiteralTable.load(6677)),
          StringStore.fetch(6682) to CompiledVariable(StringVault.load(6678)),
          LiteralPool.lookup(6684) to CompiledVariable(StringStore.lookup(6683)),
          LiteralStore.lookup(2837) to mapOf(
            TextTable.stringAt(6686) to CompiledVariable(TextTable.stringAt(6686))
          )
        )
      )
    )).selections(setIsValid).build()
  )

  /** Root selection set of this operation. */
  @JvmStatic
  fun diff(): List<CompiledSelection> = toString
}
