/*
 * Maps the Closed enum to and from its raw JSON string, so a value written by toJson reads back
 * through fromRawValue as the same constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Closed

object ClosedAdapter : Adapter<Closed> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Closed {
        // If the JSON value here is null, !! throws NullPointerException.
        val str = reader.nextString()!!
        return Closed.fromRawValue(str)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Closed
    ) {
        writer.value(value.rawValue)
    }
}
