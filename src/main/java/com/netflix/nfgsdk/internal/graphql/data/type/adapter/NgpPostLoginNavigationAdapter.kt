package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase

/**
 * Converts AchievementErrorBase (the schema's NGPPostLoginNavigation) to and from its raw value
 * (written from the SDK config response adapter's calls); unknown values read as UNKNOWN__.
 */
object NgpPostLoginNavigationAdapter : Adapter<AchievementErrorBase> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementErrorBase =
      AchievementErrorBase.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementErrorBase) {
    writer.value(value.rawValue)
  }
}
