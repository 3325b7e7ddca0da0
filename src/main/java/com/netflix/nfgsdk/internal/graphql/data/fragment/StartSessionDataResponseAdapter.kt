/*
 * Maps a JSON object onto a StartSessionData value with a typename, an integer videoId, a
 * unifiedEntityId string and an optional title, and writes such a value back. fromJson matches
 * names against RESPONSE_NAMES, whose index order decides which field each value fills. toJson
 * writes the same four fields under literal names in that order. StartDataResponseAdapter calls it
 * with a reader already rewound to the object's start, and when writing, right after its own
 * typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData as StartSessionData
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable6

object StartSessionDataResponseAdapter {
    object StartSessionDataAdapter : Adapter<StartSessionData> {
        /**
         * Order matters: selectName returns an index into this list, and fromJson's branches 0 to
         * 3 depend on these positions.
         */
        val RESPONSE_NAMES = listOf(
            StringTable5.resolve(6510),
            StringTable6.fetch(5391),
            StringTable2.lookup(5392),
            StringTable1.decode(57)
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StartSessionData {
            var typename: String? = null
            var videoId: Int? = null
            var unifiedEntityId: String? = null
            var title: String? = null
            // Repeated names overwrite earlier values; the loop ends on the first selectName
            // result outside 0 to 3.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    1 -> videoId = IntAdapter.fromJson(reader, adapters)
                    2 -> unifiedEntityId = StringAdapter.fromJson(reader, adapters)
                    // title uses the nullable adapter, so an explicit JSON null is accepted here,
                    // while branches 0 to 2 use non-null adapters.
                    3 -> title = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // typename, videoId and unifiedEntityId must each have been read; a missing one throws
            // NullPointerException here, whereas a missing title simply stays null.
            typename!!
            videoId!!
            // After videoId!! the local is smart-cast to non-null, and videoId1 holds it as Int
            // for the constructor.
            val videoId1 = videoId
            unifiedEntityId!!
            return StartSessionData(
                __typename = typename,
                videoId = videoId1,
                unifiedEntityId = unifiedEntityId,
                title = title
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StartSessionData) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            writer.name("videoId")
            IntAdapter.toJson(writer, adapters, value.videoId)
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, adapters, value.unifiedEntityId)
            writer.name("title")
            // A null title is written as an explicit JSON null, so an object read with videoId 42
            // and no title is written back with title set to null.
            NullableStringAdapter.toJson(writer, adapters, value.title)
        }
    }
}
