/*
 * Converts Flush to and from its JSON string form: reading passes the next string to Flush.parse,
 * and writing emits value.value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Flush

internal object FlushAdapter : Adapter<Flush> {
  /**
   * The !! throws NullPointerException when the JSON holds null instead of a string.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Flush =
      Flush.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Flush,
  ) {
    writer.value(value.value)
  }
}
