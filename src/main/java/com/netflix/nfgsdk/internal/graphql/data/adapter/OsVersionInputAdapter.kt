/*
 * Serializes the aliased mutation's variables: toJson forwards to writeMetrics, which writes a
 * single field whose value is appData, serialized by the OsVersion adapter. fromJson throws
 * IllegalStateException, since this type is only sent and never parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as OsVersionInput
import com.netflix.nfgsdk.internal.graphql.data.type.d.OsVersion
import unnamed.StringTable7

public object OsVersionInputAdapter : Adapter<OsVersionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OsVersionInput = throw java.lang.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OsVersionInput,
  ) {
    writeMetrics(writer, customScalarAdapters, value)
  }

  public fun writeMetrics(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OsVersionInput,
  ) {
    // The field name comes from StringTable7, and this method adds no enclosing braces of its own,
    // so the caller must have opened the outer object before writeMetrics runs.
    writer.name(StringTable7.decodeString2(7143))
    // obj() adds beginObject and endObject around the value, so the app data appears as a nested
    // JSON object.
    OsVersion.obj().toJson(writer, customScalarAdapters, value.appData)
  }
}
