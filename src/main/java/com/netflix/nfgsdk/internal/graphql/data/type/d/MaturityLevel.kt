/*
 * Writes a ContextListener input value as JSON with a single optional base entry, and refuses to
 * decode one by throwing IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ContextListener

object MaturityLevel : Adapter<ContextListener> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    /**
     * Only name/value pairs are written here; the surrounding braces come from the caller, since
     * this method issues no beginObject.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContextListener,
    ) {
        // Separates Absent, which omits base, from Present(null), which the nullable() wrapper
        // serializes as null.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            BaseAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
