/*
 * Converts TimeoutError values to and from Apollo JSON through one adapter with a single required
 * string field. That field is read by matching index 0 of RESPONSE_NAMES and written under the key
 * id.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable8

/**
 * Adapter and serialization helpers for the `TimeoutError` GraphQL fragment.
 *
 * The write and read functions convert between JSON and the corresponding Kotlin data class.
 */
object EventSender {
  object TimeoutErrorAdapter : Adapter<TimeoutError> {

    val RESPONSE_NAMES: List<String> = listOf(StringTable8.decodeString1(590))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError = read(reader, customScalarAdapters)

    /**
     * selectName skips unlisted fields, and if the index-0 field appears twice, the later value is
     * kept.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError {
      var id: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id throws NullPointerException through !!, so a TimeoutError is never built
      // without one.
      return TimeoutError(
        id = id!!
      )
    }

    /**
     * Writes only the key and its value; whoever calls this opens and closes the surrounding
     * object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError) =
        write(writer, customScalarAdapters, value)
  }
}
