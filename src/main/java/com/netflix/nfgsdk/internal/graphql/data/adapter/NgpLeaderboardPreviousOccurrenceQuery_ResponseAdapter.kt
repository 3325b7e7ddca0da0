/*
 * Parses and writes the response of LeaderboardCurrentPlayerEntryPrevOccurrenceQuery. Data reads
 * the nullable previous-occurrence object. Its adapter first reads only the typename, rewinds the
 * buffered object and then hands the same fields to OnNgpLeaderboard when the type check passes.
 * OnNgpLeaderboard reads name and a nullable currentPlayerEntry, and CurrentPlayerEntry repeats
 * the typename-then-rewind step before delegating to the shared leaderboard entry fragment
 * adapter. Rewinding works because these objects are read through obj(true), which buffers them.
 * On output, fragment fields are written into the same JSON object right after __typename rather
 * than nested.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFieldsAdapter as LeaderboardEntryImpl_ResponseAdapter
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8

object NgpLeaderboardPreviousOccurrenceQuery_ResponseAdapter {
  object NgpLeaderboard_previousOccurrence : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    /**
     * A single listed name means the first pass captures only the typename, and every other field
     * is left for the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTable6.decodeString4(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null

      var onNGPLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard? = null
      // Loops until selectName yields anything other than index 0, so a repeated typename entry
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename the type check below cannot run, so parsing fails with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of this object so the fragment adapter reads it from its
      // first field; this depends on the buffering requested by obj(true) in Data.
      reader.rewind()
      // The inline fragment is parsed only when __typename matches the possible type. Otherwise
      // onNGPLeaderboard stays null.
      if (possibleTypes(StringTable2.decodeString4(6520)).evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPLeaderboard = OnNgpLeaderboard.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(
          __typename = __typename,
          onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are appended to the same object after __typename. When the type check
      // failed on input, only the __typename entry is written.
      if (value.onNGPLeaderboard != null) {
        OnNgpLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {
    /**
     * Holds one name, so the previous-occurrence field is the only one this adapter reads.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTable6.decodeString6(6531))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null yield a null field, and obj(true) buffers the object so
          // the nested rewind can replay it.
          0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrence.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data(
          ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data) {
      // Output uses literal field names, whereas parsing matches names from the string tables.
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboard_previousOccurrence.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object OnNgpLeaderboard : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard> {
    /**
     * Index 0 maps to name and index 1 to currentPlayerEntry in the loop below, so the order of
     * this list must match those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTable6.decodeString3(30),
        StringTable3.decodeString4(6755))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry:
          com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentPlayerEntry =
              CurrentPlayerEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required: if it was absent, !! throws NullPointerException, while a missing
      // currentPlayerEntry just stays null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard(
          name = name!!,
          currentPlayerEntry = currentPlayerEntry
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      // Written as JSON null when absent, unlike fragment fields, which are skipped entirely when
      // null.
      CurrentPlayerEntry.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.currentPlayerEntry)
    }
  }

  object CurrentPlayerEntry : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry> {
    /**
     * Follows the same single-name pattern as NgpLeaderboard_previousOccurrence: only the typename
     * is read before rewinding.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTable7.decodeString2(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry {
      var __typename: String? = null

      var leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds so LeaderboardEntryImpl_ResponseAdapter.Entry reads the entry fields from the
      // start of the object buffered by obj(true) in OnNgpLeaderboard.
      reader.rewind()
      // When the typename does not satisfy the possible type, leaderboardEntry stays null and the
      // entry fields are not parsed.
      if (possibleTypes(StringTable8.decodeString7(6754)).evaluate(customScalarAdapters.variables(), __typename)) {
        leaderboardEntry = LeaderboardEntryImpl_ResponseAdapter.Entry.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry(
          __typename = __typename,
          leaderboardEntry = leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Entry fields are flattened into this object after __typename and omitted entirely when
      // leaderboardEntry is null.
      if (value.leaderboardEntry != null) {
        LeaderboardEntryImpl_ResponseAdapter.Entry.toJson(writer, customScalarAdapters, value.leaderboardEntry)
      }
    }
  }
}
