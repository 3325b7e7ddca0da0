package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart

/**
 * Reads and writes NGPProfileSwitchFailureReason (type/GameplayStart) by its wire name, with the
 * read/write calls ProfileSwitchResponseAdapter makes; unknown values read as UNKNOWN__.
 */
object ProfileSwitchReasonAdapter {
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameplayStart =
      GameplayStart.fromWireName(reader.nextString()!!)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameplayStart) {
    writer.value(value.wireName)
  }
}
