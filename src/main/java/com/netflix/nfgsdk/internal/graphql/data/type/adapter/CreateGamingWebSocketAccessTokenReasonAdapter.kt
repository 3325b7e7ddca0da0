/*
 * Maps the websocket access token reason enum to and from a bare JSON string. On read it passes
 * the string to safeValueOf, and on write it emits the entry's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenReason

/**
 * Converts CreateGamingWebSocketAccessTokenReason to and from its rawValue (the websocket access
 * token's failure reason); unknown values read as UNKNOWN__.
 */
object CreateGamingWebSocketAccessTokenReasonAdapter : Adapter<CreateGamingWebSocketAccessTokenReason> {
  /**
   * Reads one string token. The `!!` turns a null result into a NullPointerException, so a
   * nullable field needs a wrapping adapter around this one.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGamingWebSocketAccessTokenReason =
      CreateGamingWebSocketAccessTokenReason.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGamingWebSocketAccessTokenReason) {
    writer.value(value.rawValue)
  }
}
