/*
 * Serializes ValidateInput with the same two optional fields and adapters as BridgeMessageAdapter:
 * base through Figure, then capabilitiesByButton through Format, each as a nested object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ValidateInput

object ValidateInputAdapter : Adapter<ValidateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateInput {
        error("Input type used in output position")
    }

    /**
     * Keys are written in field order and each one is checked separately, so the output can be any
     * of four combinations, from no keys at all to both.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValidateInput) {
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
