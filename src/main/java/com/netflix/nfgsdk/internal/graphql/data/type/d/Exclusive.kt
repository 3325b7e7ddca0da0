/*
 * Serializes a CLUtils input object. Its metric property is written under the key "base" by
 * ExtendedBaseInputAdapter, wrapped in obj, nullable and optional. Reading throws because the type
 * only appears in input position.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CLUtils

object Exclusive : Adapter<CLUtils> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CLUtils {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CLUtils) {
        // Present(null) writes "base": null, and Absent omits the key, so the server can tell an
        // explicit null from an omitted field.
        if (value.metric is Optional.Present<*>) {
            writer.name("base")
            ExtendedBaseInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.metric as Optional.Present)
        }
    }
}
