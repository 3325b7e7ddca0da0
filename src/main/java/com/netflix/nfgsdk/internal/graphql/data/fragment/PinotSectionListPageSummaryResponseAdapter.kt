/*
 * Converts the page summary fragment between Apollo JSON streams and the data classes, with one
 * adapter object per nested class. Parsing flows from the page adapter into TrackingInfoAdapter
 * through a buffered object wrapper. It then passes into OnPinotGamesSdkPageTrackingInfoAdapter
 * after a rewind of that same tracking object. Writing follows the same chain: the wrappers open
 * and close the nested tracking object, and the type-specific fields are written flat inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object PinotSectionListPageSummaryResponseAdapter {
  object PinotSectionListPageSummaryAdapter : Adapter<PinotSectionListPageSummary> {
    /**
     * These are the keys accepted while reading. A key's position here is the index selectName
     * returns, so reordering this list changes which branch of fromJson fills which field.
     */
    @JvmField
    val names: List<String> = listOf(StringTableAdapterF.decodeString(10597), StringTable4.decodeString(590), StringTable6.decodeString(3988), StringTable9.decodeString(4078), StringTableAdapterA.decodeString(9806), StringTableAdapterE.lookupLabel(4056))

    /**
     * Reads one object key by key in whatever order the keys arrive, keeping the last value seen
     * for a repeated key, and builds the summary after the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary {
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: PinotSectionListPageSummary.TrackingInfo? = null

      while (true) {
        // The loop stops as soon as selectName gives an index outside 0 to 5, such as at the end
        // of the object.
        when (reader.selectName(names)) {
          0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so TrackingInfoAdapter can rewind it, and
          // nullable() turns a JSON null into a null field.
          5 -> trackingInfo = TrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is the only field that must be present: if no id was read, id!! throws a
      // NullPointerException, while every other missing key stays null.
      return PinotSectionListPageSummary(
        expiresTime = expiresTime,
        id = id!!,
        version = version,
        sessionId = sessionId,
        displayString = displayString,
        trackingInfo = trackingInfo
      )
    }

    /**
     * Writes the fields in a fixed order under literal key names and opens no object itself; the
     * enclosing braces come from whatever wraps this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PinotSectionListPageSummary) {
      writer.name("expiresTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)

      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)

      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

      writer.name("trackingInfo")
      // As when reading, obj(true) writes the braces around the tracking fields, and nullable()
      // writes a JSON null when the value is null.
      TrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
    }
  }

  object TrackingInfoAdapter : Adapter<PinotSectionListPageSummary.TrackingInfo> {
    @JvmField
    val names: List<String> = listOf(StringTableAdapterF.decodeString(6510), StringTable2.decodeString(3735))

    /**
     * Reads the same object in two passes: first the type name and request id, then, after a
     * rewind, the type-specific fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.TrackingInfo {
      var __typename: String? = null
      var requestId: String? = null
      var onPinotGamesSdkPageTrackingInfo: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name is needed to decide whether the type-specific part applies; without it,
      // check throws an IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // This relies on the caller's obj(true) wrapper having buffered this object, so reading can
      // restart from its first key.
      reader.rewind()
      // The type-specific part is parsed only when the type name read above satisfies the
      // possible-type condition; otherwise it stays null.
      if (possibleTypes(StringTable3.decodeString(10605)).evaluate(customScalarAdapters.variables(), __typename)) {
        onPinotGamesSdkPageTrackingInfo = OnPinotGamesSdkPageTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
      }

      return PinotSectionListPageSummary.TrackingInfo(
        __typename = __typename,
        requestId = requestId!!,
        onPinotGamesSdkPageTrackingInfo = onPinotGamesSdkPageTrackingInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PinotSectionListPageSummary.TrackingInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)

      // Type-specific fields are written inline in the tracking object rather than nested, and are
      // left out entirely when that part is null.
      if (value.onPinotGamesSdkPageTrackingInfo != null) {
        OnPinotGamesSdkPageTrackingInfoAdapter.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
      }
    }
  }

  object OnPinotGamesSdkPageTrackingInfoAdapter : Adapter<PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo> {
    @JvmField
    val names: List<String> = listOf(StringTableAdapterC.lookupLabel(4230), StringTableAdapterD.decodeString(10592))

    /**
     * Both fields are nullable, so the result is built even when neither key was read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo {
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo(
        gameId = gameId,
        gameUnifiedEntityId = gameUnifiedEntityId
      )
    }

    /**
     * Writes into the object the caller already opened, so these keys share the tracking object
     * with __typename and requestId.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo) {
      writer.name("gameId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)

      writer.name("gameUnifiedEntityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
  }
}
