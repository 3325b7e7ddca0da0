/*
 * Describes a variable-free GraphQL query whose result is a nullable list of global assets, each
 * with an optional artwork URL. The root field is named through a string-table lookup and typed by
 * AchievementsRepo.type. It carries the selections returned by the
 * a.SystemMetricsCollector.putMetric call. Responses are read by the adapter from
 * CpuFrequencyMetricsCollectorInitializer1.diff, wrapped with obj().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CpuFrequencyMetricsCollectorInitializer1
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import unnamed.StringTableAdapterB

/**
 * Query for the artwork of the global assets.
 */
class SystemMetricsCollector : Query<SystemMetricsCollector.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = CpuFrequencyMetricsCollectorInitializer1.diff.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringTableAdapterB.lookup(2837),
    type = AchievementsRepo.type
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.a.SystemMetricsCollector.putMetric()
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation does not have any variables
  }

  companion object {
    const val OPERATION_ID: String = "6f56f87c-a7a0-46b7-9909-f7c50c6616cb"

    const val OPERATION_NAME: String = "LocalizedNetflixGamesLogo"
  }

  /**
   * Nullability is layered: the list, each element, its artwork and the url may all be null, so a
   * reader must check every level before using a URL.
   */
  data class Data(
    val globalAssets: List<GlobalAsset?>?,
  ) : Query.Data

  data class GlobalAsset(
    val artwork: Artwork?,
  )

  data class Artwork(
    val url: String?,
  )
}
