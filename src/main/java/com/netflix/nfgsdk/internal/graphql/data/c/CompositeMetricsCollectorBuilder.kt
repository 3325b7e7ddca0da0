/*
 * Writes a StringInput as a single named field holding its text as a JSON string. The reverse
 * direction is not supported and throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object CompositeMetricsCollectorBuilder : Adapter<com.netflix.nfgsdk.internal.graphql.data.StringInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.StringInput {
    // No response ever carries this input type, so every read attempt fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.StringInput) {
    // The name and its string value are written as a pair into an object the caller has already
    // opened.
    writer.name(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(7031))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)

  }
}
