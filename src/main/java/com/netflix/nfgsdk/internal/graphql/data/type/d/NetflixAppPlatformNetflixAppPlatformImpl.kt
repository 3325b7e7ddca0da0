/*
 * Serializes a CloudSaveRequestStatus input into JSON variables, writing only a base field and
 * only when it is Optional.Present; decoding throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveRequestStatus

object NetflixAppPlatformNetflixAppPlatformImpl : Adapter<CloudSaveRequestStatus> {
    /**
     * This type is write-only: any read attempt throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CloudSaveRequestStatus,
    ) {
        // base is encoded with DataAccessEvent rather than BaseAdapter, wrapped by obj(),
        // nullable() and optional(), so Present(null) becomes "base": null and an Absent value
        // writes nothing.
        if (value.base is Optional.Present<*>) {
            writer.name("base")
            DataAccessEvent.obj().nullable().optional().toJson(writer,
                customScalarAdapters,
                value.base)
        }
    }
}
