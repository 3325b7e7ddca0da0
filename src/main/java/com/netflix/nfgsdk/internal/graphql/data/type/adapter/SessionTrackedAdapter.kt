/*
 * Writes SessionTracked as write-only GraphQL input whose only field, base, goes through the
 * Figure adapter when set.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SessionTracked

object SessionTrackedAdapter : Adapter<SessionTracked> {
    /**
     * error() throws IllegalStateException, so this adapter can serialize request variables but
     * cannot parse a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionTracked {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SessionTracked) {
        // The key is skipped for Absent, and Present(null) becomes an explicit null.
        if (value.base is Optional.Present<*>) {
          writer.name("base")
          Figure.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
