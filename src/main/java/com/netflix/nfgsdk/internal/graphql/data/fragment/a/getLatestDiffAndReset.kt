/*
 * Builds the multi-headline section treatment's selection tree once: a non-null id, two nullable
 * headlines, a list of orientation entries and an optional banner whose artwork selects only a
 * url. The nested lists are declared before root, which embeds them, and CompositeMetrics()
 * returns that same root list on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

/** The multi-headline section treatment's selections, as its adapter (BatteryIntentAdapters) reads them. */
object getLatestDiffAndReset {
  /**
   * Nested under orientationMetadata, which is a nullable list of non-null entries; each entry
   * must carry both an orientation and a gradient flag.
   */
  private val orientationMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "orientation", type = Orientation.type.notNull()).build(),
    CompiledField.Builder(name = "showGradient", type = nativeInvoke.set().notNull()).build()
  )

  private val artwork: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "url", type = createInterfaceProxy.type).build()
  )

  /**
   * Both banner and its artwork are nullable, so a missing banner or image leaves no url.
   */
  private val banner: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "artwork", type = valueOf.type).selections(artwork).build()
  )

  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = InterfaceProxyHelper.scalarType.notNull()).build(),
    CompiledField.Builder(name = "headline", type = createInterfaceProxy.type).build(),
    CompiledField.Builder(name = "subHeadline", type = createInterfaceProxy.type).build(),
    CompiledField.Builder(name = "orientationMetadata", type = valueOf.type.notNull().list()).selections(orientationMetadata).build(),
    CompiledField.Builder(name = "banner", type = valueOf.type).selections(banner).build()
  )

  @JvmStatic
  fun CompositeMetrics(): List<CompiledSelection> = root
}
