/*
 * Converts a JSON object into a StartData value and back, reading the typename first and then,
 * depending on that typename, the nested StartSessionData fields. fromJson reads the typename,
 * rewinds the reader to the start of the same object and hands it to
 * StartSessionDataResponseAdapter, so both adapters read one object in turn. toJson writes the
 * typename and then lets the nested adapter append its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.MovieOrShowEntity as StartData
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

object StartDataResponseAdapter {
    object StartDataAdapter : Adapter<StartData> {
        val RESPONSE_NAMES = listOf(StringTable4.read(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StartData {
            var typename: String? = null
            // If the matching name appears more than once, the later value overwrites the earlier
            // one.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // A missing typename throws IllegalStateException here, before any nested parsing
            // starts.
            check(typename != null) { "__typename was not found" }
            // Rewinding lets the nested adapter read this same object from its start, including
            // the typename again.
            reader.rewind()

            // typeDiscriminator
            val startSessionData = if (possibleTypes(
                    StringTableAdapterA.decode(10703),
                    StringTableAdapterF.decode(10702),
                    StringTable7.resolve(11343),
                    StringTable1.decode(11342),
                    StringTableAdapterF.lookup(8879)
                ).evaluate(adapters.variables(), typename)) {
                // Nested data is parsed only when the typename matches one of the five listed
                // possible types; otherwise videoSummaryData stays null.
                StartSessionDataResponseAdapter.StartSessionDataAdapter.fromJson(reader, adapters)
            } else {
                null
            }
            return StartData(
                __typename = typename,
                videoSummaryData = startSessionData
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StartData) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // When videoSummaryData is null, only the typename is written.
            value.videoSummaryData?.let { StartSessionDataResponseAdapter.StartSessionDataAdapter.toJson(writer, adapters, it) }
        }
    }
}
