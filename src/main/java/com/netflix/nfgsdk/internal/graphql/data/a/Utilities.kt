/*
 * Builds, once per class load, the nested field tree Apollo uses to read one operation's response,
 * and hands it out through diff(). The tree is built bottom-up: small leaf lists are declared
 * first and then passed as the selections of fields in the larger lists above them, ending in a
 * single root field. Every name is fetched from the string tables while the object initializes, so
 * if any lookup throws, Utilities fails to initialize.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GamerProfileIdAccess
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as close
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameReleaseStatus as getControllerNbr
import com.netflix.nfgsdk.internal.graphql.data.type.GameType as getScNProcessorsConf
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringCatalog
import unnamed.StringPool
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringVault

/**
 * Compiled selection sets of the operation; field and argument names are
 * resolved from the string tables at class initialization.
 */
object Utilities {
  /**
   * Two-field leaf selection used as the children of the second field in isValidSelections. It
   * must be declared above that list because object properties initialize in textual order, and an
   * earlier reference would read null.
   */
  private val putMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.lookup(7314),
      type = close.type
    ).build(),
    CompiledField.Builder(
      name = StringStore.resolve(7315),
      type = nativeInvoke.set()
    ).build()
  )

  /**
   * Single-field leaf used as the children of the third field in isValidSelections.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringBank.lookup(7316),
      type = NGP_GameTrialStatus.type
    ).build()
  )

  /**
   * Two nullable string-typed fields read from inside the argument-taking field of setSelections.
   */
  private val compositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringVault.lookup(1261),
      type = createInterfaceProxy.type
    ).build(),
    CompiledField.Builder(
      name = StringCache.resolve(1510),
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * Children of the last field in isValidSelections. The third field carries an inline literal
   * argument rather than a variable: a map whose second entry is itself a map holding the number
   * 200. That value is sent as written on every execution, and the field's own children come from
   * compositeMetrics.
   */
  private val setSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringCache.fetch(4230),
      type = onReceive.diff().notNull()
    ).build(),
    CompiledField.Builder(
      name = StringStore.decode(57),
      type = createInterfaceProxy.type
    ).build(),
    CompiledField.Builder(
      name = StringBank.resolve(7007),
      type = valueOf.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = StringSource.load(6907),
          value = mapOf(
            StringCatalog.read(7010) to StringStore.load(7318),
            StringStore.text(334) to mapOf(
              StringCache.load(109) to 200
            )
          )
        )
      )
    ).selections(
      selections = compositeMetrics
    ).build(),
    CompiledField.Builder(
      name = StringCache.read(7319),
      type = nativeInvoke.set().notNull()
    ).build()
  )

  /**
   * Four fields under the root field. The first is read without children, while the other three
   * take their children from putMetric, getMetric and setSelections, in that order.
   */
  private val isValidSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringPool.decode(7320),
      type = getControllerNbr.metric
    ).build(),
    CompiledField.Builder(
      name = StringSource.resolve(7321),
      type = GamerProfileIdAccess.metric
    ).selections(
      selections = putMetric
    ).build(),
    CompiledField.Builder(
      name = StringBank.text(7323),
      type = LegacyNetflixAccessTokenGetEnd.type
    ).selections(
      selections = getMetric
    ).build(),
    CompiledField.Builder(
      name = StringVault.read(1585),
      type = getScNProcessorsConf.type()
    ).selections(
      selections = setSelections
    ).build()
  )

  /**
   * Root of the tree: one field whose children are isValidSelections, which is what callers of
   * diff() receive.
   */
  private val diffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringArchive.decode(7298),
      type = GuestModeSetupEnd.metric
    ).selections(
      selections = isValidSelections
    ).build()
  )

  /**
   * Returns the list built at initialization without copying it, so every caller shares the same
   * instance.
   */
  @JvmStatic
  public fun diff(): List<CompiledSelection> = diffSelections
}
