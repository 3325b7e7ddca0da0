/*
 * Reads a JSON string into a RawValueEnum through RawValueEnum.putMetric and writes it back as the
 * string returned by value.diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RawValueEnum

object KidsMode : Adapter<RawValueEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RawValueEnum {
        // A null from nextString throws at !! before putMetric runs.
        val string = reader.nextString()!!
        return RawValueEnum.putMetric(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RawValueEnum) {
        writer.value(value.diff())
    }
}
