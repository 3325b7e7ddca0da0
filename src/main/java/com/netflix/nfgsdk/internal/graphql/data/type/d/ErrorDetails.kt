/*
 * Serializes a SourceCodeReference input object. Its one field, "base", is read from value.diff()
 * and written by BaseInputAdapter inside obj, nullable and optional wrappers. Reading throws,
 * because this type is only handled in input position.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SourceCodeReference

object ErrorDetails : Adapter<SourceCodeReference> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SourceCodeReference {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes only the fields and calls no beginObject or endObject, so the enclosing JSON object
     * must already be open, as an obj() wrapper does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceCodeReference) {
        // Absent leaves the key out entirely, while Present(null) still writes "base": null
        // through the nullable wrapper.
        if (value.diff() is Optional.Present<*>) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.diff() as Optional.Present)
        }
    }
}
