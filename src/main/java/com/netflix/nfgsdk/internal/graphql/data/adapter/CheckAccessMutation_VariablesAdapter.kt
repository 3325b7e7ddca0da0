/*
 * Serializes the three nullable string variables of a CheckAccessMutation as JSON name/value
 * pairs. It only writes, because reading this input type back is rejected. toJson delegates to
 * write, and write adds no object braces of its own, so the caller must already have opened a JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation
import unnamed.StringTable4
import unnamed.StringTableAdapterF

object CheckAccessMutation_VariablesAdapter: Adapter<CheckAccessMutation> {

    /**
     * Each name comes from a table lookup. NullableStringAdapter writes a null field as a JSON
     * null, so all three names always appear, in this fixed order.
     */
    @JvmStatic
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CheckAccessMutation) {

        writer.name(StringTable4.decodeText(7260))

        NullableStringAdapter.toJson(writer, adapters, value.ngpToken)

        writer.name(StringTableAdapterF.lookupLabel(7271))

        NullableStringAdapter.toJson(writer, adapters, value.gamerAccessToken)

        writer.name(StringTable4.decodeString2(4157))

        NullableStringAdapter.toJson(writer, adapters, value.gameplaySessionId)

    }

    /**
     * Any attempt to parse this type fails with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CheckAccessMutation {

        throw IllegalStateException("Input type used in output position")

    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CheckAccessMutation) {

        write(writer, adapters, value)

    }

}
