/*
 * Turns a WebsocketAccessTokenMutation into its request variables. toJson forwards to the static
 * write, so Apollo's adapter interface and Java callers share one path, and the reverse direction
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation
import unnamed.StringTableAdapterF

/**
 * Write-only adapter. The mutation's master token becomes a single named string field inside an
 * object the caller has already opened.
 */
object ParseErrorInputAdapter : Adapter<WebsocketAccessTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebsocketAccessTokenMutation {
    // Decoding is never valid for this type, so any attempt fails at once with
    // IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebsocketAccessTokenMutation
  ) {
    write(writer, customScalarAdapters, value)
  }

  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebsocketAccessTokenMutation
  ) {
    // The field name comes from a table lookup by index, and StringAdapter takes a non-null
    // String, so the token has to be present when this runs.
    writer.name(StringTableAdapterF.lookupName(6529))
    StringAdapter.toJson(writer, customScalarAdapters, value.mslMasterTokenCbor)
  }
}
