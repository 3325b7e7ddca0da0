/*
 * Writes a NetflixTraceCategory input whose only field is senderId, a required string written
 * unconditionally. Reading one from JSON throws IllegalStateException. The caller must open and
 * close the surrounding object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceCategory

public object NetflixTraceCategoryAdapter : Adapter<NetflixTraceCategory> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NetflixTraceCategory {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: NetflixTraceCategory,
  ) {
    // There is no Optional check here: senderId is non-nullable, so the key appears in every
    // serialized value.
    writer.name("senderId")
    StringAdapter.toJson(writer, adapters, value.senderId)
  }
}
