/*
 * Serializes FigureBaseInput for GraphQL requests, writing only its base field through the Figure
 * adapter and throwing if asked to parse.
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
import com.netflix.nfgsdk.internal.graphql.data.type.FigureBaseInput

object FigureBaseInputAdapter : Adapter<FigureBaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FigureBaseInput {
        error("Input type used in output position")
    }

    /**
     * This method writes no braces of its own, so it must run inside an object the caller has
     * already opened, for example through obj().
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: FigureBaseInput
    ) {
        // An Absent base writes no fields at all, and Present(null) writes "base": null.
        if (value.base is Optional.Present<*>) {
          writer.name("base")
          Figure.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
