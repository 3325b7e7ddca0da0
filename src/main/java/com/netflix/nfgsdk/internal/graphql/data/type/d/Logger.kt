/*
 * Serializes an ExtendedBaseInputHolder input object whose only field, "base", comes from
 * value.diff() and is written by ExtendedBaseInputAdapter under the obj, nullable and optional
 * wrappers. Reading throws, since the type is used only as input.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ExtendedBaseInputHolder

object Logger : Adapter<ExtendedBaseInputHolder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtendedBaseInputHolder {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtendedBaseInputHolder) {
        // Only Present values produce output; Absent leaves the object without fields, and
        // Present(null) writes "base": null.
        if (value.diff() is Optional.Present<*>) {
            writer.name("base")
            ExtendedBaseInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.diff() as Optional.Present)
        }
    }
}
