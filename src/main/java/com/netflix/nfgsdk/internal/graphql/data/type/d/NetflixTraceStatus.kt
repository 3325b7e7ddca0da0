/*
 * Encodes an ExtCLUtils input into JSON variables, writing base and then capabilitiesByButton only
 * for fields that are Optional.Present, and throws on any decode attempt. The JSON object itself
 * is opened and closed by the caller.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ExtCLUtils

object NetflixTraceStatus : Adapter<ExtCLUtils> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExtCLUtils,
    ) {
        // Absent fields are left out rather than written as null, which keeps unset inputs
        // distinct from inputs set explicitly to null.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
        // If only this field is Present, the output is just "capabilitiesByButton" followed by a
        // nested object or null.
        if (value.capabilitiesByButton is Optional.Present<*>) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer,
                customScalarAdapters,
                value.capabilitiesByButton)
        }
    }
}
