/*
 * Serializes CommandBaseInput as write-only GraphQL input, and fromJson rejects any attempt to
 * read one. The single base field is written only when present, with DataAccessEvent producing the
 * nested object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CommandBaseInput

object CommandBaseInputAdapter : Adapter<CommandBaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommandBaseInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CommandBaseInput) {
        // Optional.Absent omits the key, unlike Present(null), which sends an explicit "base":
        // null.
        if (value.base is Optional.Present<*>) {
          writer.name("base")
          DataAccessEvent.obj().nullable().optional().toJson(writer, customScalarAdapters,
              value.base)
        }
    }
}
