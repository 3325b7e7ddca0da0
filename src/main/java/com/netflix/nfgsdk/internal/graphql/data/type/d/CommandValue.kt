/*
 * Writes a SocialDbRecord input object whose only serialized field is base, encoded through
 * BaseValueAdapter, and throws if asked to read one.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDbRecord

public object CommandValue : Adapter<SocialDbRecord> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialDbRecord {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialDbRecord,
  ) {
    // Present versus Absent decides whether the key appears at all, and the value inside a Present
    // may still be null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      // Unlike StatItem and StatsService, base here goes through BaseValueAdapter, which obj()
      // wraps so its fields land in a nested object.
      BaseValueAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
