package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable8

/**
 * Reads the StatOutcome fragment: __typename, then the inline fragment whose type matches, read
 * again from the start of the buffered object.
 */
object StatResultAdapters {
  object StatResultAdapter : Adapter<StatOutcome> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable8.lookup(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) { "__typename was not found" }
      var success: StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess? = null
      var unknown: StatOutcome.OnNGPStat_UnknownStatDefinitionError? = null
      var archived: StatOutcome.OnNGPStat_ArchivedStatDefinitionError? = null
      if (possibleTypes(StringTable8.lookup(7108)).evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        success = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes(StringTable8.lookup(7025)).evaluate(customScalarAdapters.variables(), __typename)) {
        unknown = StatOutcome.OnNGPStat_UnknownStatDefinitionError(__typename)
      }
      if (possibleTypes(StringTable8.lookup(7106)).evaluate(customScalarAdapters.variables(), __typename)) {
        archived = StatOutcome.OnNGPStat_ArchivedStatDefinitionError(__typename)
      }
      return StatOutcome(__typename, success, unknown, archived)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPStat_SubmitStatValueAsIntSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter : Adapter<StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess> {
    val RESPONSE_NAMES: List<String> =
        listOf(StringTable8.lookup(7030), StringTable8.lookup(10115), StringTable8.lookup(10523))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess {
      var statDefinitionName: String? = null
      var statValue: Int? = null
      var aggregatedStatValue: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statValue = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess(statDefinitionName!!, statValue!!, aggregatedStatValue!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("aggregatedStatValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }
}
