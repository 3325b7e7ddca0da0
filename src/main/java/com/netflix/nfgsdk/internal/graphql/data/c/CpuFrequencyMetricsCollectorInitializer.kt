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

/**
 * Response adapters for one nested selection. Each parser reads keys by their index in
 * RESPONSE_NAMES.
 */
object CpuFrequencyMetricsCollectorInitializer {
  object putMetric: Adapter<com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.CompositeMetrics> {
    val RESPONSE_NAMES: List<String> = listOf(  
      TypenameStrings.resolve(6531),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.CompositeMetrics {
      return getMetric(reader, customScalarAdapters)
    }

    fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.CompositeMetrics {
      var metric: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.getMetric? = null

      while (true) {
        // Index 0 reads the single known field. Any other result, such as reaching the end of the
        // object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so its adapter can rewind it. A JSON null gives a
          // null field.
          0 -> metric = diff.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.CompositeMetrics(
          metric,
      )
    }

    fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.CompositeMetrics) {
      // Written under a literal key while reading matches RESPONSE_NAMES, so a round trip works
      // only when both name the same field.
      writer.name("ngpLeaderboard_previousOccurrence")
      // Uses the same buffered, nullable chain as the reader, so null is written back as JSON
      // null.
      diff.obj(true).nullable().toJson(writer, customScalarAdapters, value.diff())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.CompositeMetrics) {
      set(writer, customScalarAdapters, value)
    }
  }

  object diff:
      Adapter<com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.getMetric> {
    val RESPONSE_NAMES: List<String> = listOf(  
      IsValidStrings.fetch(6510),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.getMetric {
      return set(reader, customScalarAdapters)
    }

    fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.getMetric {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because the type condition below is evaluated against it.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Read the same object again for the type-conditioned fields
      reader.rewind()
      var diff: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.diff? = null
      // The conditional fields are read only when __typename matches the possible types, given the
      // operation variables. Otherwise diff stays null.
      if (possibleTypes(  
      StringTable1.load(6520),  
      ).evaluate(customScalarAdapters.variables(), __typename)) {
        // This second pass starts from the rewound beginning, so it sees every key again,
        // including __typename.
        diff = getMetric.diff(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.getMetric(
          __typename,
          diff,
      )
    }

    fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.getMetric) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
      // Conditional fields go into the same JSON object after __typename and only when they were
      // present on read.
      if (value.metric != null) getMetric.set(writer, customScalarAdapters, value.metric)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.getMetric) {
      diff(writer, customScalarAdapters, value)
    }
  }

  /**
   * Object names are reused across siblings: here set means the sibling adapter object, not this
   * object's set function.
   */
  object getMetric:
      Adapter<com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.diff> {
    val RESPONSE_NAMES: List<String> = listOf(  
      TypenameStrings.lookup(30),  
      StringTable4.resolve(6517),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.diff {
      return diff(reader, customScalarAdapters)
    }

    fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.diff {
      var putMetric: String? = null
      var diff: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.set? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> putMetric = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as above: the set adapter rewinds the object it reads.
          1 -> diff = set.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first field is required. If its key never appeared, !! throws NullPointerException;
      // the second field may be absent or null.
      return com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.diff(
          putMetric!!,
          diff,
      )
    }

    fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.diff) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
      writer.name("topEntries")
      // A null second field is written as an explicit JSON null.
      set.obj(true).nullable().toJson(writer, customScalarAdapters, value.diff())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.diff) {
      set(writer, customScalarAdapters, value)
    }
  }

  object set: Adapter<com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.set> {
    val RESPONSE_NAMES: List<String> = listOf(  
      StringTableAdapterA.decode(6510),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.set {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.set {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the object cannot be built, so parsing fails instead of returning a
      // partial value.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // The fragment adapter reads the same object from the start
      reader.rewind()
      // The fragment is read with no possibleTypes check, starting again from the rewound
      // beginning of the same object.
      val leaderboardEntryFragment =
          com.netflix.nfgsdk.internal.graphql.data.fragment.accept.set.diff(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.set(
          __typename,
          leaderboardEntryFragment,
      )
    }

    fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.set) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.metric)
      // Fragment fields are written flat into the current object after __typename, not nested
      // under a key.
      com.netflix.nfgsdk.internal.graphql.data.fragment.accept.set.diff(writer, customScalarAdapters,
          value.CompositeMetrics())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector.set) {
      diff(writer, customScalarAdapters, value)
    }
  }
}
