/*
 * Serializes an ErrorReason input object with two optional fields, each written only when Present.
 * "base" comes from value.diff() through BaseInputAdapter, and "canHandleActions" comes from
 * value.canHandleActions() as a list whose elements go through ComposeViewOverlayManager. Reading
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorReason

object HistogramBucket : Adapter<ErrorReason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorReason {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorReason) {
        // The fields are emitted in code order; for example, base Present(null) and
        // canHandleActions Absent produce just "base": null.
        if (value.diff() is Optional.Present<*>) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.diff() as Optional.Present)
        }
        // Here list() sits inside nullable(), so a null list writes null, and each element is
        // handed straight to ComposeViewOverlayManager.
        if (value.canHandleActions() is Optional.Present<*>) {
            writer.name("canHandleActions")
            ComposeViewOverlayManager.list().nullable().optional()
                .toJson(writer, customScalarAdapters, value.canHandleActions() as Optional.Present)
        }
    }
}
