/*
 * Reads and writes the response of the previous-occurrence leaderboard query. DiffAdapter handles
 * the root data and passes its single field to MetricSetAdapter. MetricSetAdapter reads
 * __typename, rewinds and, when the type condition matches, lets CompositeMetricsAdapter read
 * fields from the same object. CompositeMetricsAdapter uses MetricAdapter for recurringState,
 * which rewinds again so the fragment adapter sees every field. Writing mirrors this by flattening
 * the inline fragment and the fragment into the parent object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard as CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.Data as Diff
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.RecurringState as Metric
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence as MetricSet
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExclusiveActionSessionAdapters as RecurringStateFragmentAdapter
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD

object LeaderboardPreviousOccurrenceAdapter {
  public object MetricSetAdapter : Adapter<MetricSet> {
    /**
     * Holds one entry: a match at index 0 fills __typename, and the first pass needs nothing else.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        StringTable4.decodeString(6510)
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MetricSet = readMetricSet(reader, customScalarAdapters)

    public fun readMetricSet(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MetricSet {
      var __typename: String? = null
      var compositeMetrics: CompositeMetrics? = null
      while(true) {
        // selectName returns the index of a listed name, and any other result ends the loop,
        // leaving the reader partway through the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without __typename fails here with IllegalStateException, because the type
      // condition below cannot be evaluated without it.
      check(__typename != null) {
          "__typename was not found"
      }
      // Rewinding returns to the start of the object so CompositeMetricsAdapter reads its fields
      // from the beginning; this needs a buffered reader, which obj(true) supplies when called
      // through DiffAdapter.
      reader.rewind()
      // The inline fragment is read only when its type condition matches __typename
      if (possibleTypes(StringTable6.decodeString1(6520)).evaluate(
          customScalarAdapters.variables(), __typename)) {
        compositeMetrics = CompositeMetricsAdapter.readCompositeMetrics(reader,
            customScalarAdapters)
      }

      // compositeMetrics stays null when the type condition rejects __typename, so such an object
      // yields onNGPLeaderboard = null.
      return MetricSet(
        __typename = __typename!!,
        onNGPLeaderboard = compositeMetrics
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MetricSet,
    ) {
      writeMetricSet(writer, customScalarAdapters, value)
    }

    public fun writeMetricSet(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MetricSet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The inline fragment's fields go straight into the current object with no name of their
      // own, matching how readMetricSet finds them after rewinding.
      if (value.onNGPLeaderboard != null) {
        CompositeMetricsAdapter.writeCompositeMetrics(writer, customScalarAdapters,
            value.onNGPLeaderboard)
      }
    }
  }

  public object MetricAdapter : Adapter<Metric> {
    public val RESPONSE_NAMES: List<String> = listOf(
        StringTableAdapterB.lookupLabel2(6510)
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Metric = readMetric(reader, customScalarAdapters)

    /**
     * Uses the same two-pass read as readMetricSet, but the fragment has no condition: after
     * rewinding, ExclusiveActionSessionAdapter always reads the whole object and its result
     * becomes recurringStateEntries.
     */
    public fun readMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
          "__typename was not found"
      }
      reader.rewind()
      val session = RecurringStateFragmentAdapter.ExclusiveActionSessionAdapter.fromJson(reader, customScalarAdapters)

      return Metric(
        __typename = __typename!!,
        recurringStateEntries = session
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Metric,
    ) {
      writeMetric(writer, customScalarAdapters, value)
    }

    public fun writeMetric(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Metric,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written flat into the same object after __typename, since readMetric
      // parses them from that object.
      RecurringStateFragmentAdapter.ExclusiveActionSessionAdapter.toJson(writer, customScalarAdapters,
          value.recurringStateEntries)
    }
  }

  public object CompositeMetricsAdapter : Adapter<CompositeMetrics> {
    public val RESPONSE_NAMES: List<String> = listOf(
        StringTable4.decodeString3(30),
        StringTable6.decodeString3(6569),
        StringTableAdapterD.lookupLabel2(6570)
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetrics = readCompositeMetrics(reader, customScalarAdapters)

    public fun readCompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetrics {
      // name is required, while totalPlayerEntries and recurringState stay null when their fields
      // are absent.
      var name: String? = null
      var totalPlayerEntries: Int? = null
      var recurringState: Metric? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so readMetric can rewind it, and nullable() turns
          // a JSON null into a null recurringState.
          2 -> recurringState =
              MetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! throws NullPointerException if the response had no field matching index 0.
      return CompositeMetrics(
        name = name!!,
        totalPlayerEntries = totalPlayerEntries,
        recurringState = recurringState
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetrics,
    ) {
      writeCompositeMetrics(writer, customScalarAdapters, value)
    }

    public fun writeCompositeMetrics(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetrics,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("totalPlayerEntries")
      // All three names are always written, and null values come out as JSON null rather than
      // being left out.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)

      writer.name("recurringState")
      MetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.recurringState)
    }
  }

  public object DiffAdapter : Adapter<Diff> {
    public val RESPONSE_NAMES: List<String> = listOf(
        StringTableAdapterB.lookupLabel(6531)
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Diff = readDiff(reader, customScalarAdapters)

    public fun readDiff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Diff {
      // metricSet stays null both when the field is missing and when its value is JSON null.
      var metricSet: MetricSet? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> metricSet =
              MetricSetAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return Diff(
        ngpLeaderboard_previousOccurrence = metricSet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Diff,
    ) {
      writeDiff(writer, customScalarAdapters, value)
    }

    public fun writeDiff(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Diff,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      MetricSetAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLeaderboard_previousOccurrence)
    }
  }
}
