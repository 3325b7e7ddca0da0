/*
 * Serializes the variables of a screen-resolution operation into JSON and only writes them,
 * because the type is used only as input. toJson delegates to write, which emits one field name
 * followed by the operation's resolution value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ScreenResolutionOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.ScreenResolution
import unnamed.StringTable5

internal object ScreenResolutionVariablesAdapter : Adapter<ScreenResolutionOperation> {

    /**
     * Reading is not supported: every call throws IllegalStateException, because this type is only
     * sent and never parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenResolutionOperation = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScreenResolutionOperation) {
        ScreenResolutionVariablesAdapter.write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScreenResolutionOperation) {
        writer.name(StringTable5.decodeString4(205))
        // obj() wraps the ScreenResolution adapter, so the resolution is written as a nested JSON
        // object under the name above.
        ScreenResolution.obj().toJson(writer, customScalarAdapters, value.resolution)
    }
}
