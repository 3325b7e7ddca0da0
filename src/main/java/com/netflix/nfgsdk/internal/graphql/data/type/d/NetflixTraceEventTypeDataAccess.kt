/*
 * Writes a TraceEventInput as JSON input variables containing at most one pair, base, and rejects
 * decoding with IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventInput

object NetflixTraceEventTypeDataAccess : Adapter<TraceEventInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    /**
     * Emits pairs only; the caller must already have opened the enclosing JSON object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TraceEventInput,
    ) {
        // When base is Absent nothing is written and the caller's object stays empty;
        // Present(null) yields "base": null.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
