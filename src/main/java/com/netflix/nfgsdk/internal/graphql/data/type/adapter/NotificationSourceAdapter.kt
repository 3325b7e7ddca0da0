/*
 * Serializes NotificationSource with one optional base field, which goes through
 * BridgeMessageDirectionInputAdapter as a nested object when present. fromJson throws because
 * input types are never read.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationSource

object NotificationSourceAdapter : Adapter<NotificationSource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSource {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NotificationSource) {
        // Present(null) sends "base": null and Absent sends nothing, which keeps an explicit null
        // distinct from an unset field in the request.
        if (value.base is Optional.Present<*>) {
          writer.name("base")
          BridgeMessageDirectionInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
