/*
 * Converts an achievement definition between JSON and AchievementFragment, in both directions.
 * readMetric reads the fields of the current JSON object and keeps each recognised value in a
 * local variable. Once no further listed name matches, it builds the result. toJson writes the
 * same seven properties back as name/value pairs. Neither method calls beginObject or endObject,
 * so the caller must position the reader or writer inside the object. The adapter holds only an
 * immutable name list, so one shared instance serves every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementDefinition as AchievementFragment
import unnamed.StringTable1
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

object AchievementFragmentAdapters {
    object AchievementFragmentAdapter: Adapter<AchievementFragment> {
        /**
         * Order matters: selectName returns the index of the matched entry, and that index picks
         * the branch in readMetric. Entry 0 fills title and entry 6 fills lockedSortOrder, so
         * reordering this list without the branches would put values into the wrong properties.
         */
        val fieldNames = listOf(
        StringTableAdapterC.resolve(57),
        StringTableAdapterD.text(11180),
        StringTable5.lookup(5521),
        StringTable6.decode(11181),
        StringTable1.decode(5520),
        StringTableAdapterB.read(6573),
        StringTable5.decode(11182)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = readMetric(reader, customScalarAdapters)

        fun readMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementFragment {
            // Every local starts as null so that a field which never arrived can be detected.
            // title, lockedDescription and unlockedDescription are required when the result is
            // built; the other four may stay null.
            var title: String? = null
            var lockedDescription: String? = null
            var lockedIconUrl: Any? = null
            var unlockedDescription: String? = null
            var unlockedIconUrl: Any? = null
            var createdAt: Any? = null
            var lockedSortOrder: Int? = null

            while (true) {
                // Fields may arrive in any order. Any result of selectName outside 0..6 ends the
                // loop; this happens once the object offers no further listed name.
                when (reader.selectName(fieldNames)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    6 -> lockedSortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! on the three required strings throws NullPointerException when one of them
            // never appeared in the object. The four nullable values pass through as read.
            return AchievementFragment(
                title = title!!,
                lockedDescription = lockedDescription!!,
                lockedIconUrl = lockedIconUrl,
                unlockedDescription = unlockedDescription!!,
                unlockedIconUrl = unlockedIconUrl,
                createdAt = createdAt,
                lockedSortOrder = lockedSortOrder
            )
        }

        /**
         * Nullable properties are written as JSON null rather than left out, so the output always
         * carries all seven names.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementFragment) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("lockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
            writer.name("lockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
            writer.name("unlockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
            writer.name("unlockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
            writer.name("createdAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("lockedSortOrder")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.lockedSortOrder)
        }
    }

}
