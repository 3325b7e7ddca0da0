/*
 * Serializes a ButtonCapabilitiesInput input object. Its base() value is written as "base" through
 * BaseInputAdapter, and its metric property as "capabilitiesByButton" through
 * CapabilitiesByButtonInputAdapter. Both use the obj, nullable and optional wrappers, and reading
 * throws, as the type is input-only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesInput

object JsonSerializer : Adapter<ButtonCapabilitiesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonCapabilitiesInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonCapabilitiesInput) {
        // The keys are the same as those written by InputKind, but they are read from differently
        // named properties, so renaming either property here changes which data lands under which
        // key.
        if (value.base() is Optional.Present<*>) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.base() as Optional.Present)
        }
        // Absent metric omits the key, and Present(null) writes "capabilitiesByButton": null.
        if (value.metric is Optional.Present<*>) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.metric as Optional.Present)
        }
    }
}
