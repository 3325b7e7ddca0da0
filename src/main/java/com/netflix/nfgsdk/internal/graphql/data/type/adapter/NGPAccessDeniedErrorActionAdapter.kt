/*
 * Serialises the access-denied action enum as a bare JSON string: safeValueOf builds the entry
 * from the string read, and toJson emits its rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction

object NGPAccessDeniedErrorActionAdapter : Adapter<NGPAccessDeniedErrorAction> {
  /**
   * Expects a string token; a null result stops at the `!!`.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPAccessDeniedErrorAction =
      NGPAccessDeniedErrorAction.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPAccessDeniedErrorAction) {
    writer.value(value.rawValue)
  }
}
