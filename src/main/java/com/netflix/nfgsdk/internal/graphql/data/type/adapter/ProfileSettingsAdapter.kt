/*
 * Converts ProfileSettings to and from a bare JSON string. Reading wraps the string in
 * ProfileSettings.CompositeMetrics, and writing emits whatever getMetric() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings

object ProfileSettingsAdapter : Adapter<ProfileSettings> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSettings {
        // If the JSON value is null, !! throws NullPointerException before anything is
        // constructed.
        val str = reader.nextString()!!
        return ProfileSettings.CompositeMetrics(str)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSettings) {
        writer.value(value.getMetric())
    }
}
