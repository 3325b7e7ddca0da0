/*
 * Reads and writes a stat-submission result that may carry up to three type-conditioned fragments,
 * chosen by the object's __typename. PriorityEventAdapter first scans the object for the type-name
 * field alone. It then rewinds the reader before each fragment check, so every fragment adapter
 * reads the same object from its first field. A fragment is parsed only when
 * possibleTypes(...).evaluate accepts the type name against the operation's variables, and the
 * other fragment slots stay null. When writing, the type name comes first, followed by the fields
 * of each non-null fragment, all in one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome as PriorityEvent
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object PriorityEventAdapters {
  object PriorityEventAdapter : Adapter<PriorityEvent> {
    /**
     * This list holds just one name, so the first pass reads only the type name and leaves every
     * other field to the fragment adapters.
     */
    val RESPONSE_NAMES = listOf<String>(StringTableAdapterE.decodeKey(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PriorityEvent {
      var typename: String? = null
      var stat: PriorityEvent.OnNGPStat_SubmitStatValueAsIntSuccess? = null
      var asB: PriorityEvent.OnNGPStat_UnknownStatDefinitionError? = null
      var asA: PriorityEvent.OnNGPStat_ArchivedStatDefinitionError? = null
      // Only index 0 is stored; any other result from selectName ends this first pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a type name no fragment can be matched, so the read fails with an
      // IllegalStateException carrying this message instead of returning an empty result.
      check(typename != null) {
        "__typename was not found"
      }
      // The reader must support rewinding; this call puts it back at the object's first field
      // after the type-name scan moved past it.
      reader.rewind()
      // Each check is independent, so if more than one condition accepts the same type name, more
      // than one fragment slot is filled; if none accepts it, all three stay null.
      if (possibleTypes(StringTable8.decodeKey(7108)).evaluate(
          customScalarAdapters.variables(), typename)) {
        stat = StatAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding again is needed because StatAdapter consumed the fields it looped over.
      reader.rewind()
      if (possibleTypes(StringTable6.decodeLabel(7025)).evaluate(
          customScalarAdapters.variables(), typename)) {
        asB = AsBAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      if (possibleTypes(StringTable7.decodeItem(7106)).evaluate(
          customScalarAdapters.variables(), typename)) {
        asA = AsAAdapter.fromJson(reader, customScalarAdapters)
      }
      return PriorityEvent(
        __typename = typename,
        onNGPStat_SubmitStatValueAsIntSuccess = stat,
        onNGPStat_UnknownStatDefinitionError = asB,
        onNGPStat_ArchivedStatDefinitionError = asA
      )
    }

    /**
     * Fragment fields are written into the same object as __typename, with no nesting, since each
     * fragment adapter writes only names and values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PriorityEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPStat_SubmitStatValueAsIntSuccess != null) {
        StatAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_SubmitStatValueAsIntSuccess)
      }
      if (value.onNGPStat_UnknownStatDefinitionError != null) {
        AsBAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_UnknownStatDefinitionError)
      }
      if (value.onNGPStat_ArchivedStatDefinitionError != null) {
        AsAAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_ArchivedStatDefinitionError)
      }
    }
  }

  object StatAdapter : Adapter<PriorityEvent.OnNGPStat_SubmitStatValueAsIntSuccess> {
    /**
     * The order must match branches 0 to 2 of fromJson below.
     */
    val RESPONSE_NAMES = listOf<String>(StringTableAdapterF.decodeEntry(7030),
        StringTable6.decodeString2(10115), StringTable5.decodeString1(10523))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PriorityEvent.OnNGPStat_SubmitStatValueAsIntSuccess {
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
      // All three fields are required; for example, a success object with statDefinitionName and
      // statValue but no aggregatedStatValue throws a NullPointerException at the last !!.
      return PriorityEvent.OnNGPStat_SubmitStatValueAsIntSuccess(
        statDefinitionName = statDefinitionName!!,
        statValue = statValue!!,
        aggregatedStatValue = aggregatedStatValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PriorityEvent.OnNGPStat_SubmitStatValueAsIntSuccess
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("aggregatedStatValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  object AsBAdapter : Adapter<PriorityEvent.OnNGPStat_UnknownStatDefinitionError> {
    /**
     * The single name sits at position 0, which maps to the only branch of fromJson.
     */
    val RESPONSE_NAMES = listOf<String>(StringTable5.decodeText(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PriorityEvent.OnNGPStat_UnknownStatDefinitionError {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException if the type-name field was absent when this adapter
      // reread the rewound object.
      return PriorityEvent.OnNGPStat_UnknownStatDefinitionError(
        __typename = typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PriorityEvent.OnNGPStat_UnknownStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object AsAAdapter : Adapter<PriorityEvent.OnNGPStat_ArchivedStatDefinitionError> {
    val RESPONSE_NAMES = listOf<String>(StringTable4.decodeEntry(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PriorityEvent.OnNGPStat_ArchivedStatDefinitionError {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in AsBAdapter, a missing type name throws a NullPointerException here.
      return PriorityEvent.OnNGPStat_ArchivedStatDefinitionError(
        __typename = typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PriorityEvent.OnNGPStat_ArchivedStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
