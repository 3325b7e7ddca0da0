/*
 * Parses and re-serializes the leaderboard top-entries query response through a chain of nested
 * adapters. Data holds an optional NgpLeaderboard, which holds optional LeaderboardDetails, whose
 * TopEntries wraps a fragment read by LeaderboardEntriesImpl_ResponseAdapter. NgpLeaderboard and
 * TopEntries first scan their object for __typename, then rewind the reader and hand the same
 * object to an inner adapter. That only works on a buffered reader, which is why they are wrapped
 * with obj(true). Read keys come from string tables, while toJson writes literal keys.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery as NgpLeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter as LeaderboardEntriesFragmentImpl_ResponseAdapter
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE

public object NgpLeaderboardQuery_ResponseAdapter {
  public object Data : Adapter<NgpLeaderboardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable9.stringAt(6521))

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): NgpLeaderboardQuery.Data {
      var ngpLeaderboard: NgpLeaderboardQuery.NgpLeaderboard? = null
      // The loop continues only while selectName returns 0 for the single response name. If that
      // key never appears, ngpLeaderboard stays null.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return NgpLeaderboardQuery.Data(ngpLeaderboard)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboardQuery.Data,
    ) {
      // This key is written as a literal, while fromJson matches keys through RESPONSE_NAMES.
      writer.name("ngpLeaderboard")
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  public object NgpLeaderboard : Adapter<NgpLeaderboardQuery.NgpLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable1.stringAt(6510))

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): NgpLeaderboardQuery.NgpLeaderboard {
      var leaderboardDetails: NgpLeaderboardQuery.LeaderboardDetails? = null
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // check throws IllegalStateException when no __typename was read, because the type test
      // below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Read the same object again for the type-conditioned fields.
      reader.rewind()
      // evaluate tests __typename against the one type name from the table, so leaderboardDetails
      // stays null for any other type. LeaderboardDetails reads the rewound object directly,
      // without obj, because its fields sit in this same object.
      if (possibleTypes(StringTable9.textAt(6520)).evaluate(customScalarAdapters.variables(), __typename)) {
        leaderboardDetails = LeaderboardDetails.fromJson(reader, customScalarAdapters)
      }
      return NgpLeaderboardQuery.NgpLeaderboard(__typename, leaderboardDetails)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboardQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null leaderboardDetails adds nothing. Otherwise its fields are written flat beside
      // __typename, mirroring how fromJson read them.
      if (value.leaderboardDetails != null) {
        LeaderboardDetails.toJson(writer, customScalarAdapters, value.leaderboardDetails)
      }
    }
  }

  public object LeaderboardDetails : Adapter<NgpLeaderboardQuery.LeaderboardDetails> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable3.keyAt(30),
        StringTableAdapterA.keyAt(6517))

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): NgpLeaderboardQuery.LeaderboardDetails {
      var name: String? = null
      var topEntries: NgpLeaderboardQuery.TopEntries? = null
      while (true) {
        // selectName returns 0 or 1 for the two response names in list order, and any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> topEntries = TopEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws NullPointerException when the name key was absent, while a missing
      // topEntries simply stays null.
      return NgpLeaderboardQuery.LeaderboardDetails(
        name!!,
        topEntries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboardQuery.LeaderboardDetails,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      TopEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  public object TopEntries : Adapter<NgpLeaderboardQuery.TopEntries> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterE.keyAt(6510))

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): NgpLeaderboardQuery.TopEntries {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Read the same object again for the fragment fields.
      reader.rewind()
      // Unlike the type-conditioned details above, this fragment is parsed unconditionally from
      // the rewound object.
      val leaderboardEntriesFragment =
          LeaderboardEntriesFragmentImpl_ResponseAdapter.LeaderboardEntries.fromJson(reader,
          customScalarAdapters)
      return NgpLeaderboardQuery.TopEntries(
        __typename,
        leaderboardEntriesFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboardQuery.TopEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename.
      LeaderboardEntriesFragmentImpl_ResponseAdapter.LeaderboardEntries.toJson(writer,
          customScalarAdapters, value.leaderboardEntriesFragment)
    }
  }
}
