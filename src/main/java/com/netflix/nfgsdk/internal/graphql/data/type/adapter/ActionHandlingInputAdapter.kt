/*
 * Serializes an ActionHandlingInput into GraphQL request JSON and cannot read one back, so
 * fromJson throws. toJson writes only the field pair and no braces, which leaves the enclosing
 * object to the caller, for example an obj() wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.ActionHandlingInput

object ActionHandlingInputAdapter : Adapter<ActionHandlingInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionHandlingInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ActionHandlingInput) {
        // If canHandleActions is Absent, the key is left out entirely. Present(null) writes
        // "canHandleActions": null through nullable(), and Present(list) writes a JSON array with
        // each element passed to ComposeViewOverlayManager.
        if (value.canHandleActions is Optional.Present<*>) {
          writer.name("canHandleActions")
          ComposeViewOverlayManager.list().nullable().optional().toJson(writer, customScalarAdapters,
              value.canHandleActions)
        }
    }
}
