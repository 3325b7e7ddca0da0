/*
 * Writes an AppStateInput as GraphQL input JSON with one optional base field, encoded through
 * DataAccessEvent, and does not support reading.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateInput

object NetlixAppState : Adapter<AppStateInput> {
    /**
     * Every call throws IllegalStateException; nothing is consumed from reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AppStateInput,
    ) {
        // An Absent base leaves the caller's object empty, while Present(null) is written as null
        // by nullable() without reaching DataAccessEvent.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            DataAccessEvent.obj().nullable().optional().toJson(writer,
                customScalarAdapters,
                value.base)
        }
    }
}
