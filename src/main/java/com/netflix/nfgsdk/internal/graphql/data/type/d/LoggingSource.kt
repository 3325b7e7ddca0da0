/*
 * Encodes a SourceInput as GraphQL variables JSON by writing only its base field, and only when
 * that field is Optional.Present; reading is not supported and throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SourceInput

object LoggingSource : Adapter<SourceInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SourceInput,
    ) {
        // Skipping Absent leaves the key out altogether, whereas Present(null) is written as
        // "base": null through nullable(); an Absent base adds no pairs to the caller's object.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
