/*
 * Writes the fields of an NgpSSOLoginMutation value, imported here as next, into an already open
 * JSON object, and rejects reading. ssoToken goes through StringAdapter as a required string,
 * profileIconSize through MobileConnection.toJson, and locale through NullableStringAdapter, so a
 * null locale is written as JSON null. Field names come from string-table lookups, and toJson only
 * forwards to CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as next
import com.netflix.nfgsdk.internal.graphql.data.type.d.MobileConnection
import java.io.IOException
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterD

public object endExclusiveAction : Adapter<next> {
  @JvmStatic
  @Throws(IOException::class)
  public fun CompositeMetrics(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: next,
  ) {
    writer.name(StringTableAdapterD.resolveString(7082))
    // ssoToken uses the non-null StringAdapter, so it must be present on every value written.
    StringAdapter.toJson(writer, adapters, value.ssoToken)
    writer.name(StringTable8.lookupString(7345))
    MobileConnection.toJson(writer, adapters, value.profileIconSize)
    writer.name(StringTable5.decodeString(406))
    NullableStringAdapter.toJson(writer, adapters, value.locale)
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      next {
    // This adapter only serializes values, so reading one from JSON always throws.
    throw IllegalStateException("Input type used in output position")
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: next,
  ) {
    CompositeMetrics(writer, adapters, value)
  }
}
