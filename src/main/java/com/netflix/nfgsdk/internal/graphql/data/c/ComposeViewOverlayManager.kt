/*
 * Writes a TextListInput as one named field whose value is its values list of strings, and refuses
 * to read the type from a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import unnamed._u6dbu6cbu6f3u6edu6d6

object ComposeViewOverlayManager : Adapter<com.netflix.nfgsdk.internal.graphql.data.TextListInput> {
  /**
   * Throws on every call because this input type is only ever written, never read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.TextListInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.TextListInput) {
    writer.name(_u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6779))
    // StringAdapter.list() writes a JSON array with one string per element, so an empty values
    // list comes out as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
  }
}
