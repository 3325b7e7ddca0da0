package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown

/**
 * Response adapter of the social evidence type enum (`AchievementNotificationShown`, schema name
 * NGPSocial_EvidenceType), with the `read`/`write` members the SocialEvidenceFields adapter calls;
 * unknown values read as UNKNOWN__.
 */
object AchievementNotificationShownAdapter : Adapter<AchievementNotificationShown> {
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNotificationShown =
      AchievementNotificationShown.fromRawValue(reader.nextString()!!)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementNotificationShown) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNotificationShown =
      read(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementNotificationShown) =
      write(writer, customScalarAdapters, value)
}
