package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus

/**
 * Response adapter of the friendship status enum (`NGPFriendship_FriendshipStatus`), under the name
 * and members (`set` reads, `putMetric` writes) that the FriendshipFields adapter
 * (`fragment/SystemMetricsLogger`) calls; unknown values read as UNKNOWN__.
 */
object ProcFileReaderParseException : Adapter<NGPFriendship_FriendshipStatus> {
  fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPFriendship_FriendshipStatus =
      NGPFriendship_FriendshipStatus.fromRawValue(reader.nextString()!!)

  fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPFriendship_FriendshipStatus) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPFriendship_FriendshipStatus =
      set(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPFriendship_FriendshipStatus) =
      putMetric(writer, customScalarAdapters, value)
}
