/*
 * Serializes a TerminationType input object, writing base through BaseMetricAdapter when Present
 * and throwing IllegalStateException on any read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.TerminationType

public object ContextType : Adapter<TerminationType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TerminationType {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TerminationType,
  ) {
    // Absent keeps the key out of the JSON entirely, which differs from sending null, and
    // Present(null) still writes the key followed by null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      // The wrapped adapter writes null for a null inner value, or otherwise the value as a nested
      // object.
      BaseMetricAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
