/*
 * Reads and writes an IdFragment as JSON through the Apollo Adapter interface. fromJson scans the
 * object's field names against RESPONSE_NAMES and keeps the string at index 0, while toJson writes
 * a single "id" field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.EncodedStrings

object IdFragmentImpl_ResponseAdapter {
  object IdAdapter : Adapter<IdFragment> {
    val RESPONSE_NAMES: List<String> = listOf(EncodedStrings.decode(590))

    val ADAPTER_VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdFragment {
      var id: String? = null
      while (true) {
        // selectName gives the index of the current name in RESPONSE_NAMES, and any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws if no matching field was read before the loop ended.
      return IdFragment(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IdFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
