/*
 * Turns a RunTest input into JSON, writing only its optional base field, and rejects any attempt
 * to parse one. toJson emits just the key and value, so the caller must begin the enclosing object
 * first and end it afterwards.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RunTest

/**
 * Writes a RunTest input. Its base field uses the same BridgeMessageDirection adapter as
 * GetMetricAdapter.
 */
public object RunTestAdapter : Adapter<RunTest> {
  /**
   * Throws IllegalStateException without touching the reader.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RunTest {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: RunTest,
  ) {
    // Absent leaves the RunTest object empty and Present(null) writes base: null. Any other
    // Present value becomes a nested object, written between the wrapper's own begin and end.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BridgeMessageDirectionInputAdapter.obj().nullable().optional().toJson(writer, adapters, value.base)
    }
  }
}
