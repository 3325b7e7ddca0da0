/*
 * Writes a slot input value as GraphQL variable JSON; reading one back is always refused because
 * this type is only ever sent, never received.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotMutation as SaveSlotInput
import unnamed.CharDecoder
import unnamed.TextDecoder

object SaveSlotInput_InputAdapter : Adapter<SaveSlotInput> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotInput {
        // Parsing this type from a response always throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotInput) {
        // Only name/value pairs are written, so the caller must open and close the enclosing
        // object; slotName is required, while snapShotId may be written as JSON null.
        writer.name(CharDecoder.translate(6677))
        StringAdapter.toJson(writer, adapters, value.slotName)
        writer.name(TextDecoder.decodeText(6678))
        NullableStringAdapter.toJson(writer, adapters, value.snapShotId)
    }
}
