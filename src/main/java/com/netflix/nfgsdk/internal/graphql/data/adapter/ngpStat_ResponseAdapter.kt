/*
 * Parses and writes the response of an aggregated stat value query. Data holds one optional
 * object. AggregatedStatValue reads that object in two passes: first its __typename, then, after a
 * rewind, the stat fields through readMetric on StatFragmentAdapter. Writing mirrors this,
 * emitting __typename and then writeMetric's fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatFragmentAdapters as AggregatedStatValueFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as ngpStat
import unnamed.StringTable4
import unnamed.StringTable7

object ngpStat_ResponseAdapter {

    object Data: Adapter<ngpStat.Data> {

        val RESPONSE_NAMES = listOf(

                StringTable7.decodeString(7029),

        )

        val stability = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ngpStat.Data {

            return read(reader, adapters)

        }

        /**
         * Unlike the login response, this field is optional. If its name is missing or its value
         * is JSON null, aggregatedStatValue stays null and Data is built with null instead of
         * throwing.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): ngpStat.Data {

            var aggregatedStatValue: ngpStat.NgpStat_aggregatedStatValue? = null

            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {

                    // nullable() returns null for a JSON null before obj(true) is reached.
                    // Otherwise obj(true) opens and buffers the object so AggregatedStatValue.read
                    // can rewind.
                    0 -> aggregatedStatValue = AggregatedStatValue.obj(true).nullable().fromJson(reader, adapters)

                    else -> break

                }

            }

            return ngpStat.Data(

                    ngpStat_aggregatedStatValue = aggregatedStatValue

            )

        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ngpStat.Data) {

            write(writer, adapters, value)

        }

        /**
         * Writes the literal name. nullable() emits a JSON null for a null value, so the name is
         * always present.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ngpStat.Data) {

            writer.name("ngpStat_aggregatedStatValue")

            AggregatedStatValue.obj(true).nullable().toJson(writer, adapters, value.ngpStat_aggregatedStatValue)

        }

    }

    object AggregatedStatValue: Adapter<ngpStat.NgpStat_aggregatedStatValue> {

        val RESPONSE_NAMES = listOf(

                StringTable4.decodeString2(6510),

        )

        val stability = 8

        /**
         * The first pass reads only __typename and skips the other names. A missing __typename
         * throws IllegalStateException before any stat fields are read.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): ngpStat.NgpStat_aggregatedStatValue {

            var typename: String? = null

            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {

                    0 -> typename = StringAdapter.fromJson(reader, adapters)

                    else -> break

                }

            }

            check(typename != null) {

                "__typename was not found"

            }

            // The fragment fields are read from the start of the same object.
            reader.rewind()

            // readMetric starts at the first field of the already-open, rewound object, so it
            // handles no braces of its own.
            val aggregatedStatValueFields = AggregatedStatValueFieldsImpl_ResponseAdapter.StatFragmentAdapter.readMetric(reader, adapters)

            return ngpStat.NgpStat_aggregatedStatValue(

                    __typename = typename,

                    aggregatedStatOutcome = aggregatedStatValueFields

            )

        }

        /**
         * Writes into the object opened by the obj wrapper: __typename, then writeMetric's fields
         * directly after it rather than under a nested name.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ngpStat.NgpStat_aggregatedStatValue) {

            writer.name("__typename")

            StringAdapter.toJson(writer, adapters, value.__typename)

            AggregatedStatValueFieldsImpl_ResponseAdapter.StatFragmentAdapter.writeMetric(writer, adapters, value.aggregatedStatOutcome)

        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ngpStat.NgpStat_aggregatedStatValue {

            return read(reader, adapters)

        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ngpStat.NgpStat_aggregatedStatValue) {

            write(writer, adapters, value)

        }

    }

}
