/*
 * Parses and writes the response of LeaderboardTopEntriesPrevOccurrenceQuery through four nested
 * adapters. putMetric handles the top-level Data, diff the nullable previous-occurrence object,
 * getMetric its fields when the runtime type matches, and set the topEntries object, which hands
 * its content to the LeaderboardEntries fragment adapter. Reading descends putMetric, diff,
 * getMetric, set. diff and set each read __typename first, then rewind and re-read the same
 * object; this works because their callers wrap them with obj(true). Writing mirrors this and
 * flattens fragment fields into the parent object.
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
import unnamed.IsValidStrings
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTableAdapterA
import unnamed.TypenameStrings

object CpuFrequencyMetricsCollectorInitializer {
  object putMetric: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
    /**
     * These are the field names this adapter recognises; selectName returns an index into this
     * list, so entry 0 maps to the when branch 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf(  
      TypenameStrings.resolve(6531),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.Data {
      return getMetric(reader, customScalarAdapters)
    }

    fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.Data {
      var metric: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null

      // The loop runs until selectName returns an index with no branch. A field that never appears
      // leaves metric null, which Data accepts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, so diff.set may rewind it. nullable() lets a JSON
          // null through as a null field.
          0 -> metric = diff.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.Data(
          metric,
      )
    }

    fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.Data) {
      // Writes one pair into an object the caller has opened. The value goes through the same
      // buffered, nullable diff adapter used for reading.
      writer.name("ngpLeaderboard_previousOccurrence")
      diff.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.Data) {
      set(writer, customScalarAdapters, value)
    }
  }

  object diff:
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf(  
      IsValidStrings.fetch(6510),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      return set(reader, customScalarAdapters)
    }

    /**
     * Reads in two passes: the first finds __typename, and the second, after rewind, reads the
     * inline fragment fields from the start of the same object.
     */
    fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because the type check below needs it, so a response lacking it
      // fails here instead of producing a partial object.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Read the same object again for the type-conditioned fields
      reader.rewind()
      var diff: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard? = null
      // evaluate checks the runtime __typename against the listed possible types. On a mismatch
      // the fragment stays null, and the object carries only its typename.
      if (possibleTypes(  
      StringTable1.load(6520),  
      ).evaluate(customScalarAdapters.variables(), __typename)) {
        // getMetric here is the sibling adapter object, and it reads from the rewound reader.
        diff = getMetric.diff(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(
          __typename,
          diff,
      )
    }

    fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into this same object right after __typename, not nested
      // under a key of their own.
      if (value.onNGPLeaderboard != null) getMetric.set(writer, customScalarAdapters, value.onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      diff(writer, customScalarAdapters, value)
    }
  }

  object getMetric:
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf(  
      TypenameStrings.lookup(30),  
      StringTable4.resolve(6517),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard {
      return diff(reader, customScalarAdapters)
    }

    /**
     * Reads the OnNGPLeaderboard fields from the reader that diff.set has just rewound, using the
     * same selectName loop as the other adapters.
     */
    fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard {
      var putMetric: String? = null
      var diff: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> putMetric = StringAdapter.fromJson(reader, customScalarAdapters)
          // set is the sibling TopEntries adapter object, not this object's set method. It is
          // buffered because its reader rewinds as well.
          1 -> diff = set.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required: if the response never supplied it, the !! throws a NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard(
          putMetric!!,
          diff,
      )
    }

    fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      set.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard) {
      set(writer, customScalarAdapters, value)
    }
  }

  object set: Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries> {
    val RESPONSE_NAMES: List<String> = listOf(  
      StringTableAdapterA.decode(6510),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    /**
     * As in diff.set, __typename is read first and is mandatory. The whole object is then handed
     * to the fragment adapter after the rewind.
     */
    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // The fragment adapter reads the same object from the start
      reader.rewind()
      val leaderboardEntryFragment =
          com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries(
          __typename,
          leaderboardEntryFragment,
      )
    }

    fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, mirroring how they were read
      // from it.
      com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntries.toJson(writer, customScalarAdapters,
          value.leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries) {
      diff(writer, customScalarAdapters, value)
    }
  }
}
