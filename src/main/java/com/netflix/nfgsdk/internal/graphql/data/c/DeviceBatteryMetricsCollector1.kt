/*
 * Writes the variables of a mutation as a single named entry that holds the input object, produced
 * by the input adapter. Reading these variables back is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerClaimGuestMutation as OperationVariables
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpPlayerClaimGuestInputAdapter as OperationInputAdapter
import unnamed.StringTableAdapterE

public object DeviceBatteryMetricsCollector1 : Adapter<OperationVariables> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OperationVariables {
        // This adapter only serializes variables, so any attempt to parse them fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OperationVariables) {
        write(writer, adapters, value)
    }

    @JvmStatic
    public fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: OperationVariables) {
        writer.name(StringTableAdapterE.decodeName(205))
        // obj() wraps the input adapter so the input is written as a nested JSON object.
        OperationInputAdapter.obj().toJson(writer, adapters, value.input)
    }
}
