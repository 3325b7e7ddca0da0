/*
 * Reads and writes a leaderboard query response as JSON through nested adapters: Data holds an
 * optional object whose adapter first resolves __typename, then reads the OnLeaderboard inline
 * fragment if the type matches, and OnLeaderboard in turn holds an optional PlayerCentricEntries
 * object whose fragment fields go to the imported entries fragment adapter. Nested objects are
 * reached through obj(true), which buffers each whole object so the typename-resolving adapters
 * can rewind and read it a second time. On write each adapter emits only its own fields, and
 * fragment fields are merged into the parent object after __typename rather than nested.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery as LeaderboardPreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries as PlayerCentricEntriesFieldsImpl_ResponseAdapter
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery_ResponseAdapter {
    object Data : Adapter<LeaderboardPreviousOccurrenceQuery.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.Data {
            return read(reader, customScalarAdapters)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.Data {
            // Left null when the field is absent or JSON null, since the nullable() wrapper
            // accepts null and Data takes the value as is.
            var ngpLeaderboard_previousOccurrence: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
            while (true) {
                when (reader.selectName(selectNames)) {
                    // obj(true) buffers the whole nested object before
                    // NgpLeaderboard_previousOccurrence.read sees it, which that method's rewind()
                    // relies on; nullable() turns a JSON null into null without calling the inner
                    // adapter.
                    0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrence.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LeaderboardPreviousOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.Data
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.Data
        ) {
            // Emits the name, then the nested value wrapped in its own object by obj(true); a null
            // value is written as JSON null.
            writer.name("ngpLeaderboard_previousOccurrence")
            NgpLeaderboard_previousOccurrence.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
        }

        val selectNames: List<String> = listOf(
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6531)
        )

        const val cacheSize: Int = 8
    }

    object NgpLeaderboard_previousOccurrence : Adapter<LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence {
            return read(reader, customScalarAdapters)
        }

        /**
         * Makes two passes over one buffered object: the first collects only __typename, rewind()
         * returns to the first field, and the second lets the inline fragment read its own fields
         * from the same object.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence {
            // start __typename resolution
            var __typename: kotlin.String? = null
            // The first pass keeps only the name at index 0 of selectNames and stops once
            // selectName returns anything else.
            run {
                while (true) {
                    when (reader.selectName(selectNames)) {
                        0 -> __typename = StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                        else -> break
                    }
                }
            }
            // A missing __typename throws IllegalStateException through error(), so every such
            // object in the response must carry it.
            val typename = __typename ?: error("__typename was not found")
            // go back to the start of the object so the inline fragment can read its own fields
            reader.rewind()

            // The fragment is read only when evaluate finds typename among the possible types
            // given here, using the operation variables; for any other typename the result is
            // NgpLeaderboard_previousOccurrence(typename, null) and the object's other fields are
            // ignored.
            val onLeaderboard = if (possibleTypes(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(6520))
                    .evaluate(customScalarAdapters.variables(), typename)
            ) {
                OnLeaderboard.read(reader, customScalarAdapters)
            } else {
                null
            }
            return LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence(typename, onLeaderboard)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence
        ) = write(writer, customScalarAdapters, value)

        /**
         * The fragment's fields go into the same object right after __typename, mirroring how read
         * finds them in one object; a null fragment leaves only __typename.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onLeaderboard != null)
                OnLeaderboard.write(writer, customScalarAdapters, value.onLeaderboard)
        }

        val selectNames: List<String> = listOf(
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(6510)
        )

        const val cacheSize: Int = 8
    }

    object OnLeaderboard : Adapter<LeaderboardPreviousOccurrenceQuery.OnLeaderboard> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.OnLeaderboard {
            return read(reader, customScalarAdapters)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.OnLeaderboard {
            // name is required: if it never appears, the !! in the return throws a
            // NullPointerException, while playerCentricEntries may stay null.
            var name: String? = null
            var playerCentricEntries: LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries? = null
            while (true) {
                when (reader.selectName(selectNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered like the outer object because PlayerCentricEntries.read rewinds
                    // after resolving its typename.
                    1 -> playerCentricEntries = PlayerCentricEntries.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return LeaderboardPreviousOccurrenceQuery.OnLeaderboard(
                name!!,
                playerCentricEntries
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.OnLeaderboard
        ) = write(writer, customScalarAdapters, value)

        /**
         * Both fields are always written; a null playerCentricEntries appears as JSON null instead
         * of being left out.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.OnLeaderboard
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("playerCentricEntries")
            PlayerCentricEntries.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.playerCentricEntries)
        }

        /**
         * Index 0 fills name and index 1 fills playerCentricEntries in read, so any reordering
         * here must be matched in the when branches.
         */
        val selectNames: List<String> = listOf(
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(30),
            _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(6785)
        )

        const val cacheSize: Int = 8
    }

    object PlayerCentricEntries : Adapter<LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries {
            return read(reader, customScalarAdapters)
        }

        /**
         * Same typename-then-rewind pattern as NgpLeaderboard_previousOccurrence.read, except the
         * second pass is handed to the imported fragment adapter, which reads the fields of this
         * same object.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries {
            // start __typename resolution
            var __typename: kotlin.String? = null
            run {
                while (true) {
                    when (reader.selectName(selectNames)) {
                        0 -> __typename = StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                        else -> break
                    }
                }
            }
            val typename = __typename ?: error("__typename was not found")
            // go back to the start of the object so the fragment adapter can read its own fields
            reader.rewind()

            // Fragment fields are parsed only when typename is among the possible types built
            // here; otherwise playerCentricEntriesFields is null and the result carries just the
            // typename.
            val playerCentricEntriesFields = if (possibleTypes(_u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6516))
                    .evaluate(customScalarAdapters.variables(), typename)
            ) {
                PlayerCentricEntriesFieldsImpl_ResponseAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            return LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries(typename, playerCentricEntriesFields)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LeaderboardPreviousOccurrenceQuery.PlayerCentricEntries
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its fields into this same object after __typename; the
            // call is skipped entirely when no fragment was read.
            if (value.playerCentricEntriesFields != null)
                PlayerCentricEntriesFieldsImpl_ResponseAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.playerCentricEntriesFields
                )
        }

        /**
         * Only index 0 is matched, and the first pass in read uses it to fill __typename.
         */
        val selectNames: List<String> = listOf(
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6510)
        )

        const val cacheSize: Int = 8
    }
}
