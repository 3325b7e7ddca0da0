/*
 * Writes a DataAccessEventInput as JSON, sending only its base field, and rejects decoding with an
 * IllegalStateException. The base value is serialized through BridgeMessageDirectionInputAdapter
 * wrapped as object, nullable and optional. The outer object must already be open.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEventInput

public object GetMetricAdapter : Adapter<DataAccessEventInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): DataAccessEventInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: DataAccessEventInput,
  ) {
    // Absent skips the key, Present(null) writes base: null, and Present(x) writes x as a nested
    // object.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BridgeMessageDirectionInputAdapter.obj().nullable().optional().toJson(writer, adapters, value.base)
    }
  }
}
