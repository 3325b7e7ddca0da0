/*
 * Maps ProfileIconSize to a JSON string through its rawValue when writing, and back through
 * ProfileIconSize.safeValueOf when reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Converts ProfileIconSize to and from its rawValue string.
 */
object MobileConnection : Adapter<ProfileIconSize> {
    @JvmStatic
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProfileIconSize,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * The nextString() result is forced with !!, so a JSON null here throws NullPointerException
     * before safeValueOf is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        ProfileIconSize.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProfileIconSize,
    ) {
        // Writes the same rawValue string as writeValue.
        writer.value(value.rawValue)
    }
}
