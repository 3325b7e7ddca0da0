package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience

/**
 * Converts NGPSocialExperience (the schema's NGPSocialExperience) to and from its raw value
 * (written from the SDK config response adapter's calls); unknown values read as UNKNOWN__.
 */
object NgpSocialExperienceAdapter : Adapter<NGPSocialExperience> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSocialExperience =
      NGPSocialExperience.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPSocialExperience) {
    writer.value(value.value)
  }
}
