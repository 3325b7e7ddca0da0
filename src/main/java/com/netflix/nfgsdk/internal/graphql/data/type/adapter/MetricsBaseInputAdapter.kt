/*
 * Serializes MetricsBaseInput as write-only GraphQL input. It emits base only when present,
 * passing its content to BridgeMessageDirectionInputAdapter wrapped as a nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsBaseInput

object MetricsBaseInputAdapter : Adapter<MetricsBaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetricsBaseInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MetricsBaseInput) {
        // The adapter chain works from the outside in: optional() unwraps Present, nullable()
        // writes null for a null payload, and obj() opens and closes the braces around
        // BridgeMessageDirectionInputAdapter's fields.
        if (value.base is Optional.Present<*>) {
          writer.name("base")
          BridgeMessageDirectionInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
