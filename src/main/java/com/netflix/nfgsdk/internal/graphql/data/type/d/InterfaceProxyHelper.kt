/*
 * Reads a JSON string into an ApiRequestCached through ApiRequestCached.safeValueOf, and writes a
 * value back as its value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached

object InterfaceProxyHelper : Adapter<ApiRequestCached> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApiRequestCached {
        // A null string fails at !! rather than reaching safeValueOf.
        val string = reader.nextString()!!
        return ApiRequestCached.safeValueOf(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApiRequestCached) {
        writer.value(value.value)
    }
}
