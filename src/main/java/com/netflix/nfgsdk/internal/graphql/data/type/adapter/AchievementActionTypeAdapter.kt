/*
 * Serializes an AchievementActionType input to JSON and refuses to read one back. toJson writes
 * only the field name and value, so the caller must already have opened the enclosing object, as
 * the obj() wrapper does for nested inputs.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementActionType

public object AchievementActionTypeAdapter : Adapter<AchievementActionType> {
  /**
   * Always throws IllegalStateException and consumes nothing from the reader.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AchievementActionType {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: AchievementActionType,
  ) {
    // An Absent base leaves the key out entirely, while Present(null) writes base: null through
    // the nullable() wrapper.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      AchievementBaseAdapter.obj().nullable().optional().toJson(writer, adapters, value.base)
    }
  }
}
