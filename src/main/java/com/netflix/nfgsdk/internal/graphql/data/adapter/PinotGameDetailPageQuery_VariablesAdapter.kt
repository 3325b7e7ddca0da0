/*
 * Serializes the variables of a PinotGameDetailPageQuery as JSON: the integer gameId first, then
 * four image-parameter inputs, each placed under a key fetched from a string table. The adapter
 * works in one direction only, since reading variables back throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotGameDetailPageInput_InputAdapter
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4

object PinotGameDetailPageQuery_VariablesAdapter : Adapter<PinotGameDetailPageQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery {
    // Any attempt to read these variables fails here, and the message marks this type as
    // input-only.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each writer.name call must come directly before the value it labels; reordering a name and its
   * value would attach values to the wrong keys.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotGameDetailPageQuery,
  ) {
    writer.name(StringTable2.decodeString(4230))
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name(StringTable4.decodeValue(8902))
    // The four image-parameter values share one input adapter, and obj() makes it write each value
    // as a nested JSON object.
    PinotGameDetailPageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForGamesIcon)
    writer.name(StringTable1.decodeString(8903))
    PinotGameDetailPageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForGamesBillboardBackground)
    writer.name(StringTable3.decodeString(8904))
    PinotGameDetailPageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForLandscapeGamesBillboardBackground)
    writer.name(StringTable2.decodeLabel(8905))
    PinotGameDetailPageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForGamesTrailerStillImage)
  }
}
