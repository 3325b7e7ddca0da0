package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameReleaseStatus

/**
 * The release status enum in its string form (written from its caller, the current-game query's
 * response adapter `c/ProcFileReader`, as its siblings here read theirs).
 */
public object NGP_GameReleaseStatusAdapter : Adapter<NGP_GameReleaseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGP_GameReleaseStatus =
      NGP_GameReleaseStatus.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGP_GameReleaseStatus,
  ) {
    writer.value(value.rawValue)
  }
}
