/*
 * Serializes a StatItem as GraphQL input JSON, writing its base field only when that field is
 * Optional.Present and refusing to read one back.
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
import com.netflix.nfgsdk.internal.graphql.data.type.StatItem

public object AppStartType : Adapter<StatItem> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatItem {
    // This type is only ever written here, so a call to deserialize it fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatItem,
  ) {
    // An Absent base writes neither key nor value, while a Present holding null still writes
    // "base": null.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      BaseMetricAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
