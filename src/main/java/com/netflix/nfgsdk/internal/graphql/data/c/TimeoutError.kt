/*
 * Writes the variables of NgpProgressSaveSlotMutation, imported here under the alias
 * TimeoutErrorInput, as four name/value pairs: slotName, snapShotId, base64Data and crc.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation as TimeoutErrorInput
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable8
import unnamed.StringTable9

object TimeoutError : Adapter<TimeoutErrorInput> {
  // Input types are only ever written, never parsed from a response.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutErrorInput {
    error("Input type used in output position")
  }

  /**
   * The caller must already have opened the enclosing JSON object. slotName and base64Data are
   * required strings; snapShotId and crc are nullable and are written as JSON null when absent, so
   * every call writes the same set of keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutErrorInput) {
    writer.name(StringTable8.decodeString(6677))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name(StringTable1.decodeString2(6678))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
    writer.name(StringTable3.fetchString(6686))
    // base64Data is written as the string it already holds; no encoding happens here.
    StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    writer.name(StringTable9.decodeString(6683))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.crc)
}
}
