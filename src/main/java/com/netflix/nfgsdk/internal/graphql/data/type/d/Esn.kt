/*
 * Reads a JSON string into a FetchDirectionCompanion through FetchDirectionCompanion.putMetric and
 * writes the string from value.putMetric(). The two calls must match for a value to round-trip.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchDirectionCompanion

object Esn : Adapter<FetchDirectionCompanion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchDirectionCompanion {
        // A null from nextString fails at !! before putMetric is reached.
        val string = reader.nextString()!!
        return FetchDirectionCompanion.putMetric(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchDirectionCompanion) {
        writer.value(value.putMetric())
    }
}
