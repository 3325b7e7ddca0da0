/*
 * Reads and writes the JSON response of the leaderboard current-player query through Apollo
 * adapters nested from the query root down to one entry. LeaderboardAdapter reads the root object
 * and hands its one field to EntryAdapter. EntryAdapter reads the type name, rewinds, and, if the
 * type matches, lets PlayerAdapter read the inline-fragment fields from that same object.
 * PlayerAdapter reads a name and hands its nested object to MetricAdapter, which also reads a type
 * name, rewinds and may parse a LeaderboardEntry fragment. In this file, each adapter that rewinds
 * is called only through obj(true), which buffers the object so the rewind can replay it.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard as Entry
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry as Metric
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard as Player
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as LeaderboardEntryFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFieldsAdapter as LeaderboardEntryFragmentAdapter
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

object NgpLeaderboardQueryAdapter {

  // MARK: - MetricAdapter

  object MetricAdapter : Adapter<Metric> {
    /**
     * One name: a match at index 0 is read as the type name, and the fragment's fields are read in
     * the second pass after the rewind.
     */
    @JvmField
    val fieldNames = listOf(StringTableAdapterE.decodeString1(6510))

    /**
     * Reads the object in two passes. The first pass finds only the type name, and the second
     * pass, after rewind, lets the fragment adapter read its own fields, so the reader must be
     * rewindable; PlayerAdapter's obj(true) wrapper makes it so.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric {
      var typename: String? = null
      var leaderboardEntry: LeaderboardEntryFragment? = null
      // selectName gives the index of the next wanted name, or -1 when the object has none left,
      // and -1 falls into else and ends the loop.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type name throws IllegalStateException, because the fragment decision below
      // depends on it.
      check(typename !== null) { "__typename was not found" }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment is parsed only when the type name matches the listed possible type. Otherwise
      // leaderboardEntry stays null and the Metric carries only its type name.
      if (possibleTypes(StringTable4.decodeString3(6754)).evaluate(customScalarAdapters.variables(), typename)) {
        leaderboardEntry = LeaderboardEntryFragmentAdapter.Entry.fromJson(reader, customScalarAdapters)
      }
      return Metric(
          __typename = typename,
          leaderboardEntry = leaderboardEntry
      )
    }

    /**
     * Writes into the object the caller's obj wrapper has already opened. The fragment's fields go
     * flat into that same object, and they are skipped when the fragment is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metric) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.leaderboardEntry != null)
        LeaderboardEntryFragmentAdapter.Entry.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }

  // MARK: - LeaderboardAdapter

  object LeaderboardAdapter : Adapter<Data> {
    @JvmField
    val fieldNames = listOf(StringTableAdapterD.decodeString1(6521))

    /**
     * If the field never appears, ngpLeaderboard stays null rather than throwing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var entry: Entry? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the nested object so that EntryAdapter's rewind works, and
          // nullable() turns a JSON null into a null Entry.
          0 -> entry = EntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Data(
          ngpLeaderboard = entry
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpLeaderboard")
      // Uses the same wrapper chain as reading, so a null entry is written as JSON null and a
      // non-null one is wrapped in its own object.
      EntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  // MARK: - EntryAdapter

  object EntryAdapter : Adapter<Entry> {
    @JvmField
    val fieldNames = listOf(StringTableAdapterC.lookupLabel(6510))

    /**
     * Uses the same two-pass pattern as MetricAdapter: read the type name, rewind, then let
     * PlayerAdapter read the rest of the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entry {
      var typename: String? = null
      var playerEntry: Player? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename !== null) { "__typename was not found" }
      reader.rewind()
      // onNGPLeaderboard is filled only when the type name matches; any other type leaves it null.
      if (possibleTypes(StringTableAdapterA.decodeString1(6520)).evaluate(customScalarAdapters.variables(), typename)) {
        playerEntry = PlayerAdapter.fromJson(reader, customScalarAdapters)
      }
      return Entry(
          __typename = typename,
          onNGPLeaderboard = playerEntry
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPLeaderboard != null)
        // The player's fields are written flat into this object, not as a nested one.
        PlayerAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }

  // MARK: - PlayerAdapter

  object PlayerAdapter : Adapter<Player> {
    /**
     * Index 0 is the name string, and index 1 is the nested entry object.
     */
    @JvmField
    val fieldNames = listOf(StringTable6.decodeString1(30), StringTable9.decodeString1(6755))

    /**
     * Called on the rewound Entry object, so the fields it reads sit beside the type name in the
     * same JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
      var name: String? = null
      var currentPlayerEntry: Metric? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed because MetricAdapter rewinds its reader, and nullable() lets a
          // JSON null become a null entry.
          1 -> currentPlayerEntry = MetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws NullPointerException when the name field never appeared in the object.
      return Player(
          name = name!!,
          currentPlayerEntry = currentPlayerEntry
      )
    }

    /**
     * Opens no object of its own; EntryAdapter's caller supplies the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      MetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }
}
