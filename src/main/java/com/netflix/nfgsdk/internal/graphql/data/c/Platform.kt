/*
 * Writes a StringInput as a single named field holding its text value. Reading one back always
 * fails, since the type is only sent as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

object Platform: Adapter<com.netflix.nfgsdk.internal.graphql.data.StringInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.StringInput {
    // Parsing always fails with IllegalStateException, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.StringInput) {
    // Only the field name is written here; the caller must already have opened the enclosing
    // object.
    writer.name(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(7065))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
