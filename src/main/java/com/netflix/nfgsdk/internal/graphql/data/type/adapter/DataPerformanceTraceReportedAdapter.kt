/*
 * Writes DataPerformanceTraceReported as two required input fields, a setting string followed by a
 * Closed scope. There are no Optional checks, so both keys are always emitted, and the type cannot
 * be read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

object DataPerformanceTraceReportedAdapter : Adapter<DataPerformanceTraceReported> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataPerformanceTraceReported = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DataPerformanceTraceReported
    ) {
        // The field names come from lookups on imported classes with numeric arguments, not from
        // string literals.
        writer.name(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(7052))
        StringAdapter.toJson(writer, customScalarAdapters, value.setting)
        writer.name(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(6557))
        // Delegates to ClosedAdapter, so scope is written as its raw string value.
        ClosedAdapter.toJson(writer, customScalarAdapters, value.scope)
    }
}
