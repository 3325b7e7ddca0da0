/*
 * Turns a SchemaInput into GraphQL input JSON by writing its base and capabilitiesBySection
 * fields, each only when it is Optional.Present; decoding is rejected. No beginObject or endObject
 * call happens here, so the caller must already be inside a JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SchemaInput

object LoggingSchema : Adapter<SchemaInput> {
    /**
     * Decoding is not implemented for this input type; each call throws IllegalStateException
     * without touching reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SchemaInput,
    ) {
        // The Present check keeps Absent fields out of the output; Present(null) reaches
        // nullable() and is written as null.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
        // The value goes through CapabilitiesBySectionAdapter wrapped by obj(), so it is emitted
        // as its own nested JSON object after the base pair.
        if (value.capabilitiesBySection is Optional.Present<*>) {
            writer.name("capabilitiesBySection")
            CapabilitiesBySectionAdapter.obj().nullable().optional().toJson(writer,
                customScalarAdapters,
                value.capabilitiesBySection)
        }
    }
}
