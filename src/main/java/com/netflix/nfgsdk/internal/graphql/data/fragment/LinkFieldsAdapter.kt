/*
 * Converts an object with optional key and url strings between JSON and LinkFields values. The
 * import gives LinkFields as an alias of BasicImage. Because both fields are nullable, reading
 * never fails over a missing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BasicImage as LinkFields
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable7
import unnamed.StringTableAdapterC

object LinkFieldsAdapter {
  object Link : Adapter<LinkFields> {
    /**
     * Index 0 fills key and index 1 fills url in readValue.
     */
    val LINK_NAMES: List<String> = listOf(
        StringTable7.decodeString2(1510),
        StringTableAdapterC.lookupString(1261),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkFields
        {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LinkFields,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LinkFields,
    ) {
      writer.name("key")
      // A null key or url is written as a JSON null, not omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LinkFields {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(LINK_NAMES)) {
          0 -> {
            key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> {
            break
          }
        }
      }
      // Fields missing from the JSON stay null and no !! check applies, so an empty object yields
      // LinkFields with both key and url null.
      return LinkFields(
        key = key,
        url = url
      )
    }
  }
}
