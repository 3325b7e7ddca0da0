/*
 * Apollo adapters that read and write a friendship fragment as JSON, nested two levels deep. The
 * outer adapter handles the object holding the friendship and hands the nested object to the inner
 * adapter. The inner adapter handles the status value through ProcFileReaderParseException.
 * Writing mirrors reading: each level writes a field name and then hands the value to the next
 * level down.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as addJsonSerializerToJson
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProcFileReaderParseException
import unnamed.StringPool
import unnamed.StringTable

object SystemMetricsLogger {

  object diff : Adapter<StatefulSystemMetricsCollector.Friendship> {
    // Response field names read by this adapter
    @JvmField
    val diff: List<String> = listOf(StringTable.decode(856))

    @JvmField
    val getMetric: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.Friendship  = putMetric(reader, customScalarAdapters)

    fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.Friendship {
      var result: addJsonSerializerToJson? = null

      // The loop keeps reading while selectName returns index 0 and stops on any other result, so
      // the object must be positioned inside its braces before this runs.
      while (true) {
        when (reader.selectName(diff)) {
          // If the field appears twice, the later value overwrites the earlier one.
          0 -> result = ProcFileReaderParseException.set(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the status field never appeared, result is still null and the non-null assertion
      // throws.
      return StatefulSystemMetricsCollector.Friendship(status = result!!)
    }

    fun set(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatefulSystemMetricsCollector.Friendship
    ) {
      writer.name("status")
      // The caller must already have opened the enclosing JSON object, because this method writes
      // only the name and value pair.
      ProcFileReaderParseException.putMetric(writer, customScalarAdapters, value.status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector.Friendship) {
      set(writer, customScalarAdapters, value)
    }
  }

  object CompositeMetrics : Adapter<StatefulSystemMetricsCollector> {
    // Response field names read by this adapter
    @JvmField
    val CompositeMetrics: List<String> = listOf(StringPool.decode(11524))

    @JvmField
    val getMetric: Int = 8

    fun CompositeMetrics(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatefulSystemMetricsCollector
    ) {
      writer.name("friendship")
      // Wrapping with obj() makes the inner adapter's name and value pair sit inside its own
      // nested object, since set writes no braces.
      diff.obj().toJson(writer, customScalarAdapters, value.friendship)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector  = putMetric(reader, customScalarAdapters)

    fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector {
      var result: StatefulSystemMetricsCollector.Friendship? = null

      while (true) {
        when (reader.selectName(CompositeMetrics)) {
          // Here obj() consumes the nested object's opening and closing braces around the inner
          // adapter's field loop.
          0 -> result = diff.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing friendship field leaves result null, so this assertion throws instead of
      // building a partial object.
      return StatefulSystemMetricsCollector(friendship = result!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector) {
      CompositeMetrics(writer, customScalarAdapters, value)
    }
  }
}
