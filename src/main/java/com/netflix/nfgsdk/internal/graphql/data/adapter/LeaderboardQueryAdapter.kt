/*
 * Converts the leaderboard query's JSON response to and from its model objects, with one nested
 * adapter for each level of the response. Data reads the top-level object and passes its nested
 * object to NgpLeaderboard. NgpLeaderboard reads the typename, rewinds, and only on a typename
 * match lets LeaderboardDetails read the same object. LeaderboardDetails in turn passes its
 * recurring-state object to RecurringState, which rewinds and delegates to the fragment adapter.
 * Every fromJson and toJson forwards to read and write, and rewinding works because each nested
 * object is read through obj(true), which buffers it first.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery as LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries as RecurringStateFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExclusiveActionSessionAdapters as RecurringStateFragmentAdapter
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringVault

object LeaderboardQueryAdapter {
    object Data : Adapter<LeaderboardQuery.Data> {
        /**
         * Keys this level recognises; selectName reports a matching key by its position in this
         * list, so index 0 is the nested leaderboard object.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringPool.decode(6521))
        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.Data {
            return read(reader, customScalarAdapters)
        }

        /**
         * Loops until selectName gives no index in RESPONSE_NAMES. If the key never appears, or
         * holds JSON null, ngpLeaderboard stays null and Data is still built. A repeated key
         * overwrites the earlier value.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.Data {
            var ngpLeaderboard: LeaderboardQuery.NgpLeaderboard? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so NgpLeaderboard.read can rewind it.
                    // nullable() turns a JSON null into null instead of handing it to the object
                    // adapter.
                    0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return LeaderboardQuery.Data(ngpLeaderboard)
        }

        /**
         * Emits only the name and value pair. Opening and closing the surrounding object is left
         * to whoever calls toJson.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.Data) {
            writer.name("ngpLeaderboard")
            NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.Data) {
            write(writer, customScalarAdapters, value)
        }
    }
    object NgpLeaderboard : Adapter<LeaderboardQuery.NgpLeaderboard> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringVault.decode(6510))
        @JvmField
        val MARKER: Int = 8

        /**
         * Two passes over one buffered object. The first pass looks only for the typename key.
         * After rewind, LeaderboardDetails makes the second pass over the type-specific keys.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.NgpLeaderboard {
            var __typename: String? = null
            var leaderboardDetails: LeaderboardQuery.OnNGPLeaderboard? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without a typename, this throws IllegalStateException with the message below,
            // because the type check that follows needs the value.
            check(__typename != null) { "__typename was not found" }
            // Read the same object again for the type-dependent fields
            reader.rewind()
            // The details are only present when the typename matches the possible types
            if (possibleTypes(StringStore.decode(6520)).evaluate(customScalarAdapters.variables(), __typename)) {
                // The rewound object is not wrapped in obj again. LeaderboardDetails.read runs on
                // the object that is already open, and selectName passes over the typename key
                // because it is not in that adapter's own list.
                leaderboardDetails = LeaderboardDetails.read(reader, customScalarAdapters)
            }
            return LeaderboardQuery.NgpLeaderboard(__typename, leaderboardDetails)
        }

        /**
         * The details are written into the same object right after the typename, so the output is
         * flat. When onNGPLeaderboard is null, only the typename is written.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.NgpLeaderboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPLeaderboard?.let { LeaderboardDetails.write(writer, customScalarAdapters, it) }
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.NgpLeaderboard {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.NgpLeaderboard) {
            write(writer, customScalarAdapters, value)
        }
    }
    object LeaderboardDetails : Adapter<LeaderboardQuery.OnNGPLeaderboard> {
        /**
         * Index 0 is read as a required string, 1 as an optional integer and 2 as the nested
         * recurring-state object, matching the cases in read.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringStore.decode(30), StringBank.decode(6569), StringCache.decode(6570))
        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.OnNGPLeaderboard {
            return read(reader, customScalarAdapters)
        }

        /**
         * Always writes all three keys in this order, even when a value is null. A null
         * totalPlayerEntries is written as JSON null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.OnNGPLeaderboard) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("totalPlayerEntries")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
            writer.name("recurringState")
            RecurringState.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.OnNGPLeaderboard {
            var name: String? = null
            var totalPlayerEntries: Int? = null
            var recurringState: LeaderboardQuery.RecurringState? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered through obj(true) so that RecurringState.read can rewind this
                    // nested object.
                    2 -> recurringState = RecurringState.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // name!! throws NullPointerException when the name key never appeared.
            // totalPlayerEntries and recurringState may stay null.
            return LeaderboardQuery.OnNGPLeaderboard(name!!, totalPlayerEntries, recurringState)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.OnNGPLeaderboard) {
            write(writer, customScalarAdapters, value)
        }
    }
    /**
     * Unlike NgpLeaderboard, this adapter reads its fragment unconditionally, with no
     * possibleTypes check on the typename.
     */
    object RecurringState : Adapter<LeaderboardQuery.RecurringState> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringArchive.decode(6510))
        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.RecurringState {
            return read(reader, customScalarAdapters)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardQuery.RecurringState {
            var __typename: String? = null
            var recurringStateFragment: RecurringStateFragment? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing typename fails here with IllegalStateException, before the fragment is
            // read.
            check(__typename != null) { "__typename was not found" }
            // The fragment adapter reads the same object from its start
            reader.rewind()
            // The fragment adapter is called directly on the open, rewound object without obj(),
            // so it walks the keys itself starting from the first.
            recurringStateFragment = RecurringStateFragmentAdapter.ExclusiveActionSessionAdapter.fromJson(reader, customScalarAdapters)
            return LeaderboardQuery.RecurringState(__typename, recurringStateFragment)
        }

        /**
         * The fragment's fields follow the typename inside the same object rather than under a key
         * of their own.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.RecurringState) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            RecurringStateFragmentAdapter.ExclusiveActionSessionAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardQuery.RecurringState) {
            write(writer, customScalarAdapters, value)
        }
    }
}
