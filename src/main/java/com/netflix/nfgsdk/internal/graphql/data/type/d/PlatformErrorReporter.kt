/*
 * Serializes an EngagementType by writing its optional base field as a nested object through
 * ReporterBaseAdapter, and omits the key when it is Absent. Parsing throws because the type is
 * input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object PlatformErrorReporter : Adapter<EngagementType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EngagementType {
    // Any read attempt fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EngagementType,
  ) {
    // base is passed on without a cast: the optional wrapper unwraps Present, and the nullable
    // wrapper writes null for a null inside it.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      (ReporterBaseAdapter.obj().nullable()).optional().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
