/*
 * Serializes a SampleInput into GraphQL variables JSON with up to three optional fields, base,
 * capabilitiesByButton and maxTotalButtons, always in that order; reading one is rejected. The
 * object fields pass through obj() wrappers so they nest as JSON objects, while the count is
 * written as a plain number.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.SampleInput

object NetflixTraceEventTypeSample : Adapter<SampleInput> {
    /**
     * Any attempt to decode throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SampleInput,
    ) {
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
        // The same Present rule as for base applies: Absent omits the key, and Present(null)
        // writes null.
        if (value.capabilitiesByButton is Optional.Present<*>) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonAdapter.obj().nullable().optional().toJson(writer,
                customScalarAdapters,
                value.capabilitiesByButton)
        }
        // NullableIntAdapter is used without obj() because an int is a scalar; Present(5) writes
        // "maxTotalButtons": 5, and Present(null) writes null.
        if (value.maxTotalButtons is Optional.Present<*>) {
            writer.name("maxTotalButtons")
            NullableIntAdapter.optional().toJson(writer,
                customScalarAdapters,
                value.maxTotalButtons)
        }
    }
}
