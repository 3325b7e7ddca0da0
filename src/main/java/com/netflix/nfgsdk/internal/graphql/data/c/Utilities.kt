/*
 * Reads and writes the response Data of LeaderboardMoreEntriesBackwardQuery through a chain of
 * nested adapters. CompositeMetrics reads the top-level field with LeaderboardAdapter, which reads
 * __typename, rewinds and, when the type matches, hands the same object to EntryAdapter.
 * EntryAdapter reads name and moreEntries; moreEntries goes through MetricAdapter, which also
 * reads __typename, rewinds and passes the whole object to the LeaderboardEntries fragment adapter
 * imported under an alias. Writing walks the same chain, with __typename before each type-specific
 * part in one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries as CpuFrequencyMetricsCollectorInitializerAdapter
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable8

object Utilities {
  object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data> {
    val NAMES: List<String> = listOf(
    StringTable7.decodeString(6521)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data {
      var metric: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard? = null
      // selectName returns the index in NAMES of the next key it recognises and skips keys it does
      // not know. It returns -1 when the object ends, so the else branch leaves the loop once all
      // fields are consumed.
      t@ while (true) {
        when (reader.selectName(NAMES)) {
          // A JSON null leaves metric null. Otherwise obj(true) buffers the nested object so that
          // LeaderboardAdapter can call rewind on it. If the key never appears, Data is built with
          // null.
          0 -> metric = LeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@t
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data(
        metric
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data) {
      writer.name("ngpLeaderboard")
      // This uses the same adapter chain as reading, so a null value is written as JSON null.
      LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object LeaderboardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard> {
    val NAMES: List<String> = listOf(
    StringTable3.decodeString(6510)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
      var __typename: String? = null
      var asCompositeMetrics: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard? = null
      t@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@t
        }
      }

      // __typename is needed to choose the concrete type; without it this throws
      // IllegalStateException before any field is built.
      check(__typename != null) {
        "__typename was not found"
      }
      // Read the object again from the start to parse the type-specific fields.
      reader.rewind()
      // evaluate tests __typename against the listed possible type. On a match, EntryAdapter
      // parses the rewound object again; otherwise asCompositeMetrics stays null. For example, an
      // unlisted type name yields NgpLeaderboard(thatName, null).
      if (possibleTypes(StringTable8.stringAt(6520)).evaluate(customScalarAdapters.variables(), __typename)) {
        asCompositeMetrics = EntryAdapter.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard(
        __typename,
        asCompositeMetrics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The inline fragment's fields are written into the same object right after __typename, not
      // under a nested key, in the same shape they were read from.
      if (value.onNGPLeaderboard != null) {
        EntryAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object MetricAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries> {
    val NAMES: List<String> = listOf(
    StringTable5.lookupString(6510)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries {
      var __typename: String? = null
      t@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@t
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }
      // Read the object again from the start so the fragment adapter sees all fields.
      reader.rewind()
      // Because of the rewind, the fragment adapter reads from the first key, __typename included,
      // so its field selection does not depend on what this loop consumed.
      val fragment = CpuFrequencyMetricsCollectorInitializerAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries(
        __typename,
        fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same object.
      CpuFrequencyMetricsCollectorInitializerAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }

  object EntryAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard> {
    /**
     * In fromJson, index 0 fills name and index 1 fills moreEntries.
     */
    val NAMES: List<String> = listOf(
    StringTable5.fetchString(30),
    StringTable2.decodeString(6564)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries? = null
      t@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = MetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@t
        }
      }

      // name!! throws NullPointerException when the object lacked the key, while a missing or null
      // moreEntries is accepted and stored as null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard(
        name!!,
        moreEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }
}
