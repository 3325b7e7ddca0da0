/*
 * Writes a CpuFrequencyMetricsCollector as JSON: a field name decoded from the string table, then
 * value.input written as an object through Sysconf; reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Sysconf
import unnamed.StringTable7

internal object CpuFrequencyMetricsCollectorVariablesAdapter : Adapter<CpuFrequencyMetricsCollector> {
    /**
     * The type appears only as input, so parsing it from a response throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector) {
        writer.name(StringTable7.decodeString4(205))
        // The name must be written first, because this nested object becomes its value.
        Sysconf.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
