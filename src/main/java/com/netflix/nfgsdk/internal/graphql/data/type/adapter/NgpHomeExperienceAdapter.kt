package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience

/**
 * Converts NGPHomeExperience (the schema's NGPHomeExperience) to and from its raw value (written
 * from the SDK config response adapter's calls); unknown values read as UNKNOWN__.
 */
object NgpHomeExperienceAdapter : Adapter<NGPHomeExperience> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPHomeExperience =
      NGPHomeExperience.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPHomeExperience) {
    writer.value(value.value)
  }
}
