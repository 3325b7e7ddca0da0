package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings

/**
 * Converts ProfileSettings (the schema's NGPGuestTransferExperience) to and from its raw value
 * (written from the SDK config response adapter's calls); unknown values read as UNKNOWN__.
 */
object GuestTransferExperienceAdapter : Adapter<ProfileSettings> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSettings =
      ProfileSettings.CompositeMetrics(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSettings) {
    writer.value(value.getMetric())
  }
}
