/*
 * Converts the JSON response holding a growthPlayerSupportUrl object into Data and
 * GrowthPlayerSupportUrl values and back. Data reads the top-level field and hands the nested
 * object to GrowthPlayerSupportUrl through obj().nullable(), which consumes the object's braces
 * and maps a JSON null to null. GrowthPlayerSupportUrl then reads its single url value. Each
 * fromJson and toJson only forwards to read or write, and neither object keeps state between
 * calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation as GrowthPlayerSupportUrlQuery
import unnamed.StringRegistry

object GrowthPlayerSupportUrlQuery_ResponseAdapter {
    object Data : Adapter<GrowthPlayerSupportUrlQuery.Data> {
        /**
         * Names that read matches against; read handles only index 0, so this name must stay first
         * in the list.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringRegistry.lookup(6804))

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): GrowthPlayerSupportUrlQuery.Data = read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: GrowthPlayerSupportUrlQuery.Data,
        ) {
            write(writer, adapters, value)
        }

        fun read(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): GrowthPlayerSupportUrlQuery.Data {
            // Stays null when the key never appears or its value is JSON null, so Data can hold a
            // missing object.
            var growthPlayerSupportUrl: GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl? = null

            loop@
            // Runs until selectName returns anything but 0; if the key repeats, the later value
            // overwrites the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> growthPlayerSupportUrl = GrowthPlayerSupportUrl.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return GrowthPlayerSupportUrlQuery.Data(
                growthPlayerSupportUrl = growthPlayerSupportUrl,
            )
        }

        fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: GrowthPlayerSupportUrlQuery.Data,
        ) {
            // Because the adapter is nullable, a null field is written as a JSON null and the key
            // is still emitted.
            writer.name("growthPlayerSupportUrl")
            GrowthPlayerSupportUrl.obj().nullable().toJson(writer, adapters, value.growthPlayerSupportUrl)
        }
    }

    object GrowthPlayerSupportUrl : Adapter<GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl> {
        /**
         * Read matches only index 0 of this list, just as in Data.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringRegistry.decodeString(1261))

        fun read(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl {
            // Typed Any because NullableAnyAdapter takes whatever JSON value is present, such as a
            // string, number, list or nested object, and null when the key is absent.
            var url: Any? = null

            loop@
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableAnyAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl(
                url = url,
            )
        }

        fun write(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl,
        ) {
            writer.name("url")
            // Writes the value back in the JSON shape it holds; a null url becomes a JSON null.
            NullableAnyAdapter.toJson(writer, adapters, value.url)
        }

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl = read(reader, adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl,
        ) {
            write(writer, adapters, value)
        }
    }
}
