/*
 * Converts LeaderboardOptionCompanion values to and from their string form, so unlike the
 * input-only adapters here it can both read and write. readMetric and writeMetric repeat the
 * bodies of fromJson and toJson so they can be called directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOptionCompanion

object PerformanceTrace : Adapter<LeaderboardOptionCompanion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardOptionCompanion {
    // The !! throws a NullPointerException if the JSON holds null at this position. Otherwise the
    // string is mapped through safeValueOf.
    val __typename = reader.nextString()!!
    return LeaderboardOptionCompanion.safeValueOf(__typename)
  }

  fun readMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardOptionCompanion {
    val __typename = reader.nextString()!!
    return LeaderboardOptionCompanion.safeValueOf(__typename)
  }

  fun writeMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardOptionCompanion) {
    // Writes the value property, the same string form that the read path passes to safeValueOf.
    writer.value(value.value)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaderboardOptionCompanion,
  ) {
    writer.value(value.value)
  }
}
