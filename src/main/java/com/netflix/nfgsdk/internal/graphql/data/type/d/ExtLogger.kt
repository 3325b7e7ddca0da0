/*
 * Writes a WebViewGameplayEvent input object with one optional field, "base", taken from
 * value.base() and serialized by BaseInputAdapter under the obj, nullable and optional wrappers.
 * Parsing throws, as the type is input-only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewGameplayEvent

object ExtLogger : Adapter<WebViewGameplayEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebViewGameplayEvent {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebViewGameplayEvent) {
        // The cast below is sound only because this check has already confirmed Present; without
        // the check an Absent value would throw ClassCastException.
        if (value.base() is Optional.Present<*>) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.base() as Optional.Present)
        }
    }
}
