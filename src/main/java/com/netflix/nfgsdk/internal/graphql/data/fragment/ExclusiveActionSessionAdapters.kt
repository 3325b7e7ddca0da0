/*
 * Converts a fragment with two untyped values between Apollo JSON and RecurringStateEntries, which
 * is imported under the alias ExclusiveActionSession. Both values go through Any adapters, so they
 * keep whatever JSON shape arrives, such as a string or a map, in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries as ExclusiveActionSession
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

object ExclusiveActionSessionAdapters {
  object ExclusiveActionSessionAdapter : Adapter<ExclusiveActionSession> {
    /**
     * The position in this list picks the fromJson branch. Index 0 fills nextStartDate and index 1
     * fills startDate.
     */
    val RESPONSE_NAMES: List<String> = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(9844),
        u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9845))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveActionSession {
      var nextStartDate: Any? = null
      var startDate: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nextStartDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // startDate must be present and non-null, or !! throws NullPointerException. nextStartDate
      // may be absent or JSON null.
      return ExclusiveActionSession(
        nextStartDate = nextStartDate,
        startDate = startDate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ExclusiveActionSession
    ) {
      // Only names and values are written here, and the caller opens and closes the surrounding
      // object.
      writer.name("nextStartDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.nextStartDate)
      writer.name("startDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
    }
  }
}
