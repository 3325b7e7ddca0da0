/*
 * Turns the JSON response of LeaderboardMoreEntriesForwardPrevOccurrenceQuery into its Kotlin data
 * classes and back. Data hands the previous-occurrence object to NgpLeaderboardPreviousOccurrence,
 * which reads __typename, rewinds and, only when the type test passes, lets OnLeaderboard read
 * name and moreEntries from that same object. MoreEntries likewise reads __typename, rewinds and
 * passes the whole object to the LeaderboardEntries fragment adapter. Each nested object is
 * wrapped with obj(true), which buffers it so these rewind() calls can re-read it. Writing follows
 * the same chain and emits inline-fragment fields into the parent object.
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
import java.io.IOException
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD

public object LeaderboardPreviousOccurrenceQuery_ResponseAdapter {
  /**
   * A response without the listed member, or with it set to JSON null, yields Data with a null
   * previous occurrence rather than an error.
   */
  public object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
    /**
     * The position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTable8.decodeString2(6531))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data {
      var previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      // Reads members until selectName returns something other than 0, which ends the object for
      // this adapter.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> previousOccurrence = NgpLeaderboardPreviousOccurrence.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data(
          ngpLeaderboard_previousOccurrence = previousOccurrence)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data,
    ) {
      // The key is written as a literal, while parsing matches against the table entry in
      // RESPONSE_NAMES; both have to name the same member for output to parse back.
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboardPreviousOccurrence.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  public object MoreEntries : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries> {
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTableAdapterA.decodeString2(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // check throws IllegalStateException when __typename never appeared, so a MoreEntries object
      // without it fails the whole parse.
      check(typename != null) { "__typename was not found" }
      // The fragment reads the same object again from the start.
      reader.rewind()
      val leaderboardEntriesFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries
          .fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries(
          __typename = typename,
          leaderboardEntries = leaderboardEntriesFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries,
    ) {
      // There is no beginObject here: the obj(true) wrapper used by OnLeaderboard opens and closes
      // the object, and the fragment adapter appends its fields into it after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries
          .toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }

  public object NgpLeaderboardPreviousOccurrence : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTable8.lookupLabel(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(typename != null) { "__typename was not found" }
      // rewind() returns to the object's start so OnLeaderboard can re-scan the members that the
      // typename loop skipped; this works only because Data wrapped this adapter with obj(true).
      reader.rewind()
      // The inline fragment is read only when the typename matches.
      val onLeaderboard = if (possibleTypes(StringTable4.lookupLabel(6520))
              .evaluate(customScalarAdapters.variables(), typename)) {
        OnLeaderboard.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // When the type test fails, for example with a typename outside the possible types,
      // onNGPLeaderboard is null and only __typename is kept.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(
          __typename = typename,
          onNGPLeaderboard = onLeaderboard
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onNGPLeaderboard writes only __typename, which mirrors a parse where the type test
      // failed.
      if (value.onNGPLeaderboard != null) {
        OnLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Reads the inline fragment's fields from the already rewound object. It never opens an object
   * itself, so it is meant to be called only from NgpLeaderboardPreviousOccurrence after rewind().
   */
  public object OnLeaderboard : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard> {
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTable5.decodeString2(30), StringTableAdapterD.lookupLabel(6564))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = MoreEntries.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // name!! throws NullPointerException when the name member was absent, while a missing
      // moreEntries simply stays null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard(
          name = name!!,
          moreEntries = moreEntries
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.name)
      // moreEntries is written even when null; the nullable() wrapper then produces an explicit
      // JSON null.
      writer.name("moreEntries")
      MoreEntries.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }
}
