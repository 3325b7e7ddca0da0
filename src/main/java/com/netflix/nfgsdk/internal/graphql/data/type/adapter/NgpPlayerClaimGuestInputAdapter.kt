/*
 * Writes the claim-guest input into a request as a single key. The adapter is write-only, so
 * asking it to parse JSON throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred

/** Writes NGPPlayer_ClaimGuestInput (type/ExceptionOccurred): its one field, guestPlayerId. */
object NgpPlayerClaimGuestInputAdapter : Adapter<ExceptionOccurred> {
  /**
   * Input objects only travel from client to server, so reading one back is treated as misuse and
   * fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExceptionOccurred =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExceptionOccurred) {
    // Only the name/value pair is written here; the surrounding braces must come from the caller,
    // for example through obj().
    writer.name("guestPlayerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.guestPlayerId)
  }
}
