/*
 * Lists the fields a banner entity fragment selects, nesting the private lists under
 * orientationMetadata and banner. The nesting runs banner, then artwork, then url. Each inner list
 * is declared above the list that uses it because Kotlin initializes object properties top to
 * bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import com.netflix.nfgsdk.internal.graphql.data.type.component3
import com.netflix.nfgsdk.internal.graphql.data.type.component5
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf

/**
 * Compiled selections of the banner entity fragment.
 */
object BannerEntityFragment {
  /**
   * This list applies to each element of orientationMetadata. Both fields are wrapped in
   * notNull(), so every element that is present must carry orientation and showGradient.
   */
  private val orientationSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "orientation",
              type = component5.putMetric.getMetric().notNull()
          ).build(),
          CompiledField.Builder(
              name = "showGradient",
              type = nativeInvoke.set().notNull()
          ).build()
      )

  /**
   * url is the only field taken from the artwork object. It has no notNull(), so it may come back
   * null.
   */
  private val urlSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "url",
              type = createInterfaceProxy.type
          ).build()
      )

  /**
   * artwork is called with one fixed argument, params. It is a nested map holding artworkType, a
   * features map with forceGenreBranding and tone, and a dimension map with height 96. The values
   * are literals, so every request asks for the same artwork variant. Apollo's normalized cache
   * keys a field that has arguments by those arguments, so changing any value stores the result
   * under a different key.
   */
  private val artworkSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "artwork",
              type = valueOf.type
          ).arguments(listOf(
            CompiledArgument(
                  name = "params",
                  value = mapOf("artworkType" to "NETFLIX_ORIGINAL_CROPPED", "features" to mapOf("forceGenreBranding" to "N_GAMES", "tone" to "LIGHT"), "dimension" to mapOf("height" to 96))
            )
          )).selections(urlSelections).build()
      )

  /**
   * id is the only required field here. orientationMetadata uses list() without notNull(), so both
   * the list and each of its elements may be null.
   */
  val selections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "id",
              type = InterfaceProxyHelper.scalarType.notNull()
          ).build(),
          CompiledField.Builder(
              name = "headline",
              type = createInterfaceProxy.type
          ).build(),
          CompiledField.Builder(
              name = "subHeadline",
              type = createInterfaceProxy.type
          ).build(),
          CompiledField.Builder(
              name = "orientationMetadata",
              type = component3.getMetric.CompositeMetrics().list()
          ).selections(orientationSelections).build(),
          CompiledField.Builder(
              name = "banner",
              type = ServerElementPageDataPageData.type
          ).selections(artworkSelections).build()
      )
}
