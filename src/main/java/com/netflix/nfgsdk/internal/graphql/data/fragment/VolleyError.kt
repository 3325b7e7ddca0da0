/*
 * Converts a one-field section fragment between Apollo JSON and its Request type: fromJson reads
 * id into a local before building Request, and toJson writes it back.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardSectionTreatment as Request
import unnamed.StringTableAdapterC

object VolleyError {
  object RequestAdapter : Adapter<Request> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.stringAt(590))

    @JvmField
    val FIELD_COUNT: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Request {
      var id: String? = null
      // Keeps reading while selectName returns 0, and any other index ends the loop. A repeated id
      // overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // !! throws if no matching name was read, so input must carry the id.
      return Request(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Request
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id())
    }
  }
}
