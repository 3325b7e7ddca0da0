/*
 * Serializes a StringListInput into GraphQL request variables as a single named field holding a
 * list of strings. Reading one back from a response is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da

object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.StringListInput> {
  /**
   * Always throws, because an input type only travels from client to server and never shows up in
   * a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.StringListInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.StringListInput) {
    // Writes no beginObject or endObject itself, so it must run while the writer is already inside
    // an open object.
    writer.name(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6779))
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
  }

}
