/*
 * Writes a BridgeMessage as the body of a GraphQL input object, emitting base and then
 * capabilitiesByButton, each only when set. Input types are never parsed, so fromJson throws
 * IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessage

object BridgeMessageAdapter : Adapter<BridgeMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BridgeMessage {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BridgeMessage) {
        // Each field is checked on its own, so base Absent with capabilitiesByButton Present(null)
        // outputs just "capabilitiesByButton": null. For a present non-null value, obj() wraps it
        // in its own nested braces.
        if (value.base is Optional.Present<*>) {
          writer.name("base")
          Figure.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present<*>) {
          writer.name("capabilitiesByButton")
          Format.obj().nullable().optional().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
