/*
 * Converts between JSON and the LeaderboardMoreEntriesForwardQuery data classes, starting from a
 * top-level ngpLeaderboard field. Data reads that field through NgpLeaderboard, which picks up
 * __typename, rewinds the buffered object and lets OnLeaderboard fill name and moreEntries only if
 * the typename passes the possible-types check. MoreEntries reads its own __typename and then
 * rewinds, so the LeaderboardEntries fragment adapter parses the same members. The obj(true)
 * wrapper around each nested adapter buffers the object, and that is what makes those rewinds
 * possible. Writing mirrors the read path: inline-fragment and fragment fields land in the same
 * JSON object as __typename.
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
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable6
import unnamed.StringTable7

public object LeaderboardQuery_ResponseAdapter {
  /**
   * An absent or null ngpLeaderboard member leaves Data.ngpLeaderboard null, and no error is
   * raised.
   */
  public object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data> {
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTable2.decodeString2(6521))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data {
      var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard? = null
      // Members are read in whatever order they appear. selectName's index picks the branch, and
      // any other result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data(ngpLeaderboard = ngpLeaderboard)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data,
    ) {
      // obj(true).nullable() writes null for a missing leaderboard and otherwise wraps
      // NgpLeaderboard's fields in their own object.
      writer.name("ngpLeaderboard")
      NgpLeaderboard.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard)
    }
  }

  /**
   * Declared before NgpLeaderboard but called only by it, after the reader has been rewound and
   * only for typenames that match.
   */
  public object OnLeaderboard : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard> {
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTable6.decodeString2(30), StringTable7.decodeString2(6564))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = MoreEntries.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A leaderboard object that lacks name fails here with a NullPointerException from name!!,
      // even though the typename check passed.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard(
          name = name!!,
          moreEntries = moreEntries
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.name)
      // Keys are written as literals here, while RESPONSE_NAMES comes from lookup tables, so the
      // two must stay aligned for output to parse back.
      writer.name("moreEntries")
      MoreEntries.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  public object NgpLeaderboard : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard> {
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTable1.decodeString2(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename, the possible-types test below has nothing to evaluate, so parsing
      // aborts with IllegalStateException instead.
      check(typename != null) { "__typename was not found" }
      reader.rewind()
      // The inline fragment is read only when the typename matches.
      val onLeaderboard = if (possibleTypes(StringTable7.lookupLabel(6520))
              .evaluate(customScalarAdapters.variables(), typename)) {
        OnLeaderboard.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Example: a typename that is not among the possible types gives NgpLeaderboard(__typename =
      // that name, onNGPLeaderboard = null).
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard(
          __typename = typename,
          onNGPLeaderboard = onLeaderboard
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the inline fragment's fields are conditional. __typename is always written first, so
      // a reader can run the type test again.
      if (value.onNGPLeaderboard != null) {
        OnLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Holds __typename plus the fragment data. After the rewind, the fragment adapter sees the whole
   * object, including __typename.
   */
  public object MoreEntries : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries> {
    @JvmField
    public val RESPONSE_NAMES: List<String> =
        listOf(StringTable2.lookupLabel(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(typename != null) { "__typename was not found" }
      // The fragment reads the same object again from the start.
      reader.rewind()
      val leaderboardEntriesFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries
          .fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries(
          __typename = typename,
          leaderboardEntries = leaderboardEntriesFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries,
    ) {
      // Fragment fields go into the same JSON object as __typename, which the enclosing obj(true)
      // wrapper opens and closes.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries
          .toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
