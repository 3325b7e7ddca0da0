/*
 * Parses and writes the response data of the player-centered leaderboard query through a chain of
 * nested adapters. `DiffAdapter` handles the root data, `SetAdapter` the leaderboard object,
 * `PutMetricAdapter` the type-conditional name and entries fields, and `CompositeMetricsAdapter`
 * the entries object, whose remaining fields come from a shared fragment adapter. The two
 * polymorphic levels read `__typename` first, rewind the reader to the start of the same object,
 * then read the conditional part only when the type matches. Writing follows the same chain,
 * emitting `__typename` before any conditional fields into the same JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.Data as LeaderboardData
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries as LeaderboardEntriesFragmentAdapter
import unnamed.StringTable1
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB

object NgpLeaderboardResponseAdapter {

    object DiffAdapter : Adapter<LeaderboardData> {
        
        /**
         * A field's position in this list is the index `selectName` returns; index 0 is the only
         * field this adapter reads.
         */
        @JvmField
        val NAMES: List<String> = listOf(StringTableAdapterB.decode(6521))

        
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LeaderboardData = read(reader, adapters)

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LeaderboardData) {
            writer.name("ngpLeaderboard")
            // `obj(true)` buffers the nested object, which is what lets `SetAdapter.read` call
            // `rewind()`; `nullable()` maps a null leaderboard to JSON null.
            SetAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpLeaderboard)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LeaderboardData {
            var ngpLeaderboard: NgpLeaderboard? = null
            while (true) {
                // Index 0 stores the leaderboard, and any other result from `selectName` ends the
                // loop; if the field never appears, the data carries a null leaderboard.
                when (reader.selectName(NAMES)) {
                    0 -> ngpLeaderboard = SetAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            return LeaderboardData(ngpLeaderboard)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LeaderboardData) = write(writer, adapters, value)
    }

    object SetAdapter : Adapter<NgpLeaderboard> {
        
        @JvmField
        val NAMES: List<String> = listOf(StringTable7.decode(6510))

        
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLeaderboard = read(reader, adapters)

        /**
         * The conditional fields are written into the same JSON object as `__typename`, not nested
         * under a name of their own.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLeaderboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            // When the type condition did not match on reading, this part is null and only
            // `__typename` is written.
            if (value.onNGPLeaderboard != null) {
                PutMetricAdapter.write(writer, adapters, value.onNGPLeaderboard)
            }
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLeaderboard {
            var __typename: String? = null
            // The loop keeps reading while the single listed name matches, so a later occurrence
            // overwrites an earlier one.
            while (reader.selectName(NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, adapters)
            }
            // A missing type name fails with `IllegalStateException`, because the type condition
            // below cannot be evaluated without it.
            check(__typename != null) { "__typename was not found" }

            // Read the same object again from its start for the type-conditional fields.
            reader.rewind()
            // `evaluate` tests `__typename` against the listed possible types, using the operation
            // variables; on a mismatch the conditional part stays null.
            var leaderboard : Leaderboard? = if (possibleTypes(StringTable1.decode(6520)).evaluate(adapters.variables(), __typename)) {
                PutMetricAdapter.read(reader, adapters)
            } else {
                null
            }
            return NgpLeaderboard(__typename, leaderboard)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLeaderboard) = write(writer, adapters, value)
    }

    object PutMetricAdapter : Adapter<Leaderboard> {
        
        /**
         * Index 0 feeds `name` and index 1 feeds `playerCentricEntries` in `read` below.
         */
        @JvmField
        val NAMES: List<String> = listOf(StringTable8.lookup(30), StringTable9.decode(6785))

        
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Leaderboard = read(reader, adapters)

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Leaderboard) {
            writer.name("name")
            StringAdapter.toJson(writer, adapters, value.name)
            writer.name("playerCentricEntries")
            // Entries are buffered with `obj(true)` for the same reason as above:
            // `CompositeMetricsAdapter.read` rewinds the reader.
            CompositeMetricsAdapter.obj(true).nullable().toJson(writer, adapters, value.playerCentricEntries)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Leaderboard {
            var name: String? = null
            var playerCentricEntries: PlayerCentricEntries? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, adapters)
                    1 -> playerCentricEntries = CompositeMetricsAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // An absent `name` makes `!!` throw `NullPointerException`, while absent entries
            // simply stay null.
            return Leaderboard(name!!, playerCentricEntries)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Leaderboard) = write(writer, adapters, value)
    }

    object CompositeMetricsAdapter : Adapter<PlayerCentricEntries> {
        
        @JvmField
        val NAMES: List<String> = listOf(StringTable7.lookup(6510))

        
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PlayerCentricEntries = read(reader, adapters)

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PlayerCentricEntries) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            if (value.leaderboardEntries != null) {
                // The fragment adapter writes its fields flat into this object after `__typename`.
                LeaderboardEntriesFragmentAdapter.toJson(writer, adapters, value.leaderboardEntries)
            }
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): PlayerCentricEntries {
            var __typename: String? = null
            // The loop reads only the type name here; the fragment's own fields are handled after
            // the rewind below.
            while (reader.selectName(NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, adapters)
            }
            check(__typename != null) { "__typename was not found" }

            // Read the same object again from its start for the fragment fields.
            reader.rewind()
            var leaderboardEntriesFragment : com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries? = if (possibleTypes(StringTableAdapterA.decode(6516)).evaluate(adapters.variables(), __typename)) {
                // The fragment adapter parses the rewound object from its start, picking out its
                // own fields.
                LeaderboardEntriesFragmentAdapter.fromJson(reader, adapters)
            } else {
                null
            }
            // The entries object keeps its type name even when the fragment did not apply and
            // `leaderboardEntriesFragment` is null.
            return PlayerCentricEntries(__typename, leaderboardEntriesFragment)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PlayerCentricEntries) = write(writer, adapters, value)
    }
}
