/*
 * Serializes a BaseEventInput, whose only written field is base, through EventBaseInputAdapter as
 * a nested object. Reading is refused with IllegalStateException. The caller opens and closes the
 * outer object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.BaseEventInput

public object ResetAdapter : Adapter<BaseEventInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): BaseEventInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: BaseEventInput,
  ) {
    // The key is omitted when base is Absent and written as null when it is Present(null).
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      EventBaseInputAdapter.obj().nullable().optional().toJson(writer, adapters, value.base)
    }
  }
}
