/*
 * Converts a one-field response object between JSON and CreateSsoTokenMutation.Data; fromJson and
 * toJson are the Adapter entry points and only forward to read and write, which do the
 * field-by-field work.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3

object CreateSsoTokenMutation_ResponseAdapter {
    object Data : Adapter<CreateSsoTokenMutation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSsoTokenMutation.Data {
            return read(reader, customScalarAdapters)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateSsoTokenMutation.Data {
            // Stays null until index 0 is selected, so if the field never appears the !! below
            // throws a NullPointerException; the response must carry it.
            var createSSOToken: String? = null
            while (true) {
                // selectName gives the position of the current field name in selectNames; only
                // index 0 is handled, so any other result ends the loop.
                when (reader.selectName(selectNames)) {
                    0 -> createSSOToken =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSsoTokenMutation.Data(
                createSSOToken = createSSOToken!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSsoTokenMutation.Data
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes only the name/value pair, not the enclosing braces, which the caller opens and
         * closes.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateSsoTokenMutation.Data
        ) {
            writer.name("createSSOToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
        }

        /**
         * The position of each entry is the index selectName returns, so this list must stay
         * aligned with the 0 branch in read.
         */
        val selectNames: List<String> = listOf(
            _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7289)
        )

        const val cacheSize: Int = 8
    }
}
