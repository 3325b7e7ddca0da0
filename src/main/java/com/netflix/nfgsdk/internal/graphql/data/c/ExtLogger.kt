/*
 * Serializes a CpuMetricsCollectorInitializer as a GraphQL input value: toJson writes one string
 * field, and fromJson refuses to read, so the adapter only works in the write direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollectorInitializer
import unnamed.StringTableAdapterF

object ExtLogger : Adapter<CpuMetricsCollectorInitializer> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetricsCollectorInitializer) {
        // The field name comes from a string table lookup, and no beginObject is written here, so
        // the caller must already have an object open for name() to be valid.
        writer.name(StringTableAdapterF.lookup(7082))
        StringAdapter.toJson(writer, customScalarAdapters, value.fieldValue)
    }

    // Input types are only ever written, never read back from a response
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetricsCollectorInitializer {
        throw IllegalStateException("Input type used in output position")
    }
}
