/*
 * Translates between a JSON string and PlayerAccessGuestTransferError, using fromRawValue on read
 * and the rawValue property on write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError

public object ComposeViewOverlayManager : Adapter<PlayerAccessGuestTransferError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerAccessGuestTransferError {
    // Reading stops with NullPointerException if the token yields null, since !! is applied before
    // fromRawValue sees the string.
    val __value = reader.nextString()!!
    return PlayerAccessGuestTransferError.fromRawValue(__value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerAccessGuestTransferError,
  ) {
    writer.value(value.rawValue)
  }
}
