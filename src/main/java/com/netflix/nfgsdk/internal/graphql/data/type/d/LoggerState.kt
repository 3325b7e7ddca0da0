/*
 * Serializes a SelectProfileCommand input value into GraphQL variables JSON, and refuses to read
 * one back. toJson writes only name/value pairs for fields that are Optional.Present, always base
 * before capabilitiesByButton, and never opens or closes a JSON object itself, so the caller must
 * already be inside one.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SelectProfileCommand

object LoggerState : Adapter<SelectProfileCommand> {
    /**
     * Decoding is not supported for this type; every call throws IllegalStateException without
     * reading anything from reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelectProfileCommand,
    ) {
        // An Absent field writes neither key nor value, while Present(null) passes this check and
        // nullable() writes it as null, e.g. base = Present(null) yields "base": null.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present<*>) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer,
                customScalarAdapters,
                value.capabilitiesByButton)
        }
    }
}
