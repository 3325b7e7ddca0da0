/*
 * Writes a BridgeMessageReceived input object whose single field "base" comes from value.set() and
 * is serialized by DataAccessEvent under the obj, nullable and optional wrappers. Reading throws,
 * since the type is only used as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageReceived

object EventSender : Adapter<BridgeMessageReceived> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BridgeMessageReceived {
        // Reaching this means an input type turned up while a response was being parsed.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BridgeMessageReceived) {
        // The name is written only inside this check, so a key is never emitted without its value;
        // an Absent field produces no output at all.
        if (value.set() is Optional.Present<*>) {
            writer.name("base")
            DataAccessEvent.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.set() as Optional.Present)
        }
    }
}
