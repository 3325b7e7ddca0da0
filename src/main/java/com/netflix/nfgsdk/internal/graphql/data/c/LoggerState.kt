/*
 * Converts the response of the stats batch submission mutation between JSON and Kotlin objects.
 * The outer adapter handles one required field holding a JSON array, and each element goes through
 * the inner adapter via obj(true).list(). For each buffered element, the inner adapter finds the
 * type name, requires it, and rewinds. The priority event fragment adapter then parses the same
 * element again into the stat outcome. Serialisation writes the array, and for each element it
 * writes the type name followed by the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation as SubmitStatValues
import unnamed.LabelTable
import unnamed.TextTable

object LoggerState {
  object CompositeMetricsAdapter : Adapter<SubmitStatValues.Data> {
    val selectNames: List<String> = listOf(LabelTable.lookupLabel(7110))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SubmitStatValues.Data
        {
      // Null until the field is read; unlike a nullable field, a missing one is not tolerated
      // below.
      var results: List<SubmitStatValues.NgpStat_submitStatValuesAsInt>? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          // list() expects a JSON array and builds one result per element, in array order.
          0 -> results = DiffAdapter.obj(true).list().fromJson(reader,
              adapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if the response never contained the list field.
      return SubmitStatValues.Data(
        ngpStat_submitStatValuesAsInts = results!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: SubmitStatValues.Data,
    ) {
      writer.name("ngpStat_submitStatValuesAsInts")
      DiffAdapter.obj(true).list().toJson(writer, adapters,
          value.ngpStat_submitStatValuesAsInts)
    }
  }

  object DiffAdapter : Adapter<SubmitStatValues.NgpStat_submitStatValuesAsInt> {
    val selectNames: List<String> = listOf(TextTable.decodeValue(6510))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SubmitStatValues.NgpStat_submitStatValuesAsInt {
      var typename: String? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Every element must carry a type name, or parsing stops with IllegalStateException.
      check(typename != null) { "__typename was not found" }
      // Rewind the reader for delegate parsing
      reader.rewind()
      // The rewind returns to the start of the buffered element, so the fragment sees every field,
      // including the type name.
      val `context` =
          com.netflix.nfgsdk.internal.graphql.data.fragment.PriorityEventAdapters.PriorityEventAdapter.fromJson(reader, adapters)
      return SubmitStatValues.NgpStat_submitStatValuesAsInt(
        __typename = typename,
        statOutcome = context
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: SubmitStatValues.NgpStat_submitStatValuesAsInt,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragment's fields are written into the same element object that already holds
      // __typename.
      com.netflix.nfgsdk.internal.graphql.data.fragment.PriorityEventAdapters.PriorityEventAdapter.toJson(writer, adapters, value.statOutcome)
    }
  }
}
