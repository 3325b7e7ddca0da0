/*
 * Serializes a CpuFrequencyMetricsCollectorInitializer as JSON by writing one field whose name
 * comes from the string table and whose value is value.input as a nested object; parsing is
 * refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InitializerInputAdapter
import unnamed.StringTableAdapterE

internal object CpuFrequencyMetricsCollectorInitializerVariablesAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer> {
    /**
     * This type is only ever sent, never received, so any attempt to read it from a response
     * throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollectorInitializer) {
        writer.name(StringTableAdapterE.decodeString7(4207))
        // obj() wraps InitializerInputAdapter so the input is written as a nested object under the
        // name written just above.
        InitializerInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
