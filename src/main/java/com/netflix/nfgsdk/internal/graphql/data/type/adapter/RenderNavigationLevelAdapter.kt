/*
 * Serializes RenderNavigationLevel as GraphQL input with one optional base field rendered by the
 * Figure adapter. Reading is not supported and throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RenderNavigationLevel

object RenderNavigationLevelAdapter : Adapter<RenderNavigationLevel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenderNavigationLevel {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RenderNavigationLevel) {
        // With base set to Present(x), the output is a base key holding a nested object of
        // Figure's fields. With Absent, the caller's object stays empty, as in {}.
        if (value.base is Optional.Present<*>) {
          writer.name("base")
          Figure.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
