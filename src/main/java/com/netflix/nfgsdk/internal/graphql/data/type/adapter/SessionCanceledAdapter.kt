/*
 * Writes a SessionCanceled input as JSON with a single optional base field, nested through
 * EventBaseInputAdapter as ResetAdapter does; reading is unsupported. The caller owns the outer
 * braces, and this toJson only adds the base key and value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled

public object SessionCanceledAdapter : Adapter<SessionCanceled> {
  /**
   * Fails with IllegalStateException on every call.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SessionCanceled {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: SessionCanceled,
  ) {
    // The Present check decides between omitting the key and writing it; a null inside Present is
    // still written, as base: null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      EventBaseInputAdapter.obj().nullable().optional().toJson(writer, adapters, value.base)
    }
  }
}
