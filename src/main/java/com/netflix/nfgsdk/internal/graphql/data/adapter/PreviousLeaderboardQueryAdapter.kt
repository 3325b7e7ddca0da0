/*
 * Converts the JSON response of PreviousLeaderboardQuery to and from its model objects, with one
 * nested adapter for each level. Data reads the top-level object and passes its nested object to
 * NgpLeaderboardPreviousOccurrence. That adapter reads the typename, rewinds, and only on a
 * typename match lets LeaderboardDetails read the name and entries object from the same object.
 * MoreEntries then reads its own typename, rewinds and hands the whole object to the entries
 * fragment adapter. Rewinding relies on each nested object being read through obj(true), which
 * buffers it first, and every fromJson and toJson just forwards to read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as PreviousLeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as MoreEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter as MoreEntriesFragmentAdapter
import unnamed.StringBank
import unnamed.StringCatalog
import unnamed.StringDictionary
import unnamed.StringRegistry
import unnamed.StringTable

object PreviousLeaderboardQueryAdapter {
    object Data : Adapter<PreviousLeaderboardQuery.Data> {
        /**
         * Keys this level recognises; selectName reports a matching key by its index here, so 0 is
         * the nested previous-occurrence object.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringCatalog.decode(6531))
        @JvmField
        val MARKER: Int = 8

        /**
         * Stops at the first selectName result that is not 0. A missing key, or one holding JSON
         * null, leaves the field null without failing. A repeated key keeps the last value.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.Data {
            var ngpLeaderboardPreviousOccurrence: PreviousLeaderboardQuery.NgpLeaderboard_previousOccurrence? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so its adapter can rewind it, and
                    // nullable() maps a JSON null to null.
                    0 -> ngpLeaderboardPreviousOccurrence = NgpLeaderboardPreviousOccurrence.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PreviousLeaderboardQuery.Data(ngpLeaderboardPreviousOccurrence)
        }

        /**
         * Writes only the name and value. The enclosing braces are left to the caller of toJson.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.Data) {
            writer.name("ngpLeaderboard_previousOccurrence")
            NgpLeaderboardPreviousOccurrence.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.Data) {
            write(writer, customScalarAdapters, value)
        }
    }
    object MoreEntries : Adapter<PreviousLeaderboardQuery.MoreEntries> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringDictionary.decode(6510))
        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.MoreEntries {
            return read(reader, customScalarAdapters)
        }

        /**
         * Reads just the typename first, then rewinds so the fragment adapter can read every key
         * of the same object, including ones this loop skipped.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.MoreEntries {
            var __typename: String? = null
            var moreEntriesFragment: MoreEntriesFragment? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without a typename, this throws IllegalStateException with the message below, before
            // the fragment is touched.
            check(__typename != null) { "__typename was not found" }
            // The fragment adapter reads the same object from its start
            reader.rewind()
            // Called without obj() because the object is already open and rewound; the fragment
            // adapter reads its keys from the first one.
            moreEntriesFragment = MoreEntriesFragmentAdapter.LeaderboardEntries.fromJson(reader, customScalarAdapters)
            return PreviousLeaderboardQuery.MoreEntries(__typename, moreEntriesFragment)
        }

        /**
         * The fragment's fields are written flat into the same object after the typename.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.MoreEntries) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MoreEntriesFragmentAdapter.LeaderboardEntries.toJson(writer, customScalarAdapters, value.leaderboardEntries)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.MoreEntries) {
            write(writer, customScalarAdapters, value)
        }
    }
    /**
     * Reads its details only when the typename passes the possibleTypes check; otherwise it keeps
     * just the typename.
     */
    object NgpLeaderboardPreviousOccurrence : Adapter<PreviousLeaderboardQuery.NgpLeaderboard_previousOccurrence> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringRegistry.decode(6510))
        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.NgpLeaderboard_previousOccurrence {
            return read(reader, customScalarAdapters)
        }

        /**
         * Details go into the same object after the typename and are omitted entirely when
         * onNGPLeaderboard is null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.NgpLeaderboard_previousOccurrence) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPLeaderboard?.let { LeaderboardDetails.write(writer, customScalarAdapters, it) }
        }

        /**
         * First pass over the buffered object collects only the typename. Other keys are passed
         * over by selectName and read after the rewind below.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.NgpLeaderboard_previousOccurrence {
            var __typename: String? = null
            var leaderboardDetails: PreviousLeaderboardQuery.OnNGPLeaderboard? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing typename throws IllegalStateException, because the type check below needs
            // the value.
            check(__typename != null) { "__typename was not found" }
            // Read the same object again for the type-dependent fields
            reader.rewind()
            // The details are only present when the typename matches the possible types
            if (possibleTypes(StringBank.lookup(6520)).evaluate(customScalarAdapters.variables(), __typename)) {
                // Runs on the rewound object without obj(); the typename key is met again and
                // passed over, since it is not in LeaderboardDetails' list.
                leaderboardDetails = LeaderboardDetails.read(reader, customScalarAdapters)
            }
            return PreviousLeaderboardQuery.NgpLeaderboard_previousOccurrence(__typename, leaderboardDetails)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.NgpLeaderboard_previousOccurrence) {
            write(writer, customScalarAdapters, value)
        }
    }
    object LeaderboardDetails : Adapter<PreviousLeaderboardQuery.OnNGPLeaderboard> {
        /**
         * Index 0 is read as the required name string and index 1 as the nested entries object,
         * matching the cases in read.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringTable.decode(30), StringDictionary.lookup(6564))
        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.OnNGPLeaderboard {
            return read(reader, customScalarAdapters)
        }

        /**
         * Reads the type-specific keys from an object that has already been rewound. selectName
         * ends the loop once no further listed key remains.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousLeaderboardQuery.OnNGPLeaderboard {
            var name: String? = null
            var moreEntries: PreviousLeaderboardQuery.MoreEntries? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered through obj(true) so that MoreEntries.read can rewind it.
                    // nullable() lets a JSON null produce a null moreEntries.
                    1 -> moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // name!! throws NullPointerException when the name key never appeared. moreEntries may
            // stay null.
            return PreviousLeaderboardQuery.OnNGPLeaderboard(name!!, moreEntries)
        }

        /**
         * Always writes both keys in this order, so a null moreEntries is written as JSON null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.OnNGPLeaderboard) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousLeaderboardQuery.OnNGPLeaderboard) {
            write(writer, customScalarAdapters, value)
        }
    }
}
