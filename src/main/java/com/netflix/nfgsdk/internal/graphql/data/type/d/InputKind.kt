/*
 * Serializes an EventListener input object. Its putMetric() value is written as "base" through
 * BaseInputAdapter, and capabilitiesByButton() is written as "capabilitiesByButton" through
 * CapabilitiesByButtonInputAdapter. Each field is skipped when Absent, and reading throws because
 * the type is input-only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.EventListener

object InputKind : Adapter<EventListener> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventListener {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventListener) {
        // Each field is checked and written on its own, so either key can appear without the
        // other, or neither, which leaves the object's fields empty.
        if (value.putMetric() is Optional.Present<*>) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.putMetric() as Optional.Present)
        }
        // A Present(null) here writes "capabilitiesByButton": null rather than dropping the key.
        if (value.capabilitiesByButton() is Optional.Present<*>) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.capabilitiesByButton() as Optional.Present)
        }
    }
}
