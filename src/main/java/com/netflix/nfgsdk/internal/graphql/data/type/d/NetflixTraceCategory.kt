/*
 * Encodes a TraceCategoryInput as GraphQL input JSON, writing base and then capabilitiesByButton,
 * each guarded by an Optional.Present check; fromJson always throws. The output is bare name/value
 * pairs, so the caller must open the enclosing JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.TraceCategoryInput

object NetflixTraceCategory : Adapter<TraceCategoryInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TraceCategoryInput,
    ) {
        // An Absent field contributes nothing; Present(null) is written as null by nullable().
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
        // This pair is written after base, e.g. {"base":{...},"capabilitiesByButton":null} when
        // base holds a value and this field is Present(null).
        if (value.capabilitiesByButton is Optional.Present<*>) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer,
                customScalarAdapters,
                value.capabilitiesByButton)
        }
    }
}
