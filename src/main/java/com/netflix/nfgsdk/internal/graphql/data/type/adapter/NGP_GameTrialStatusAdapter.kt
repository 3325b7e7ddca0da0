/*
 * Reads and writes NGP_GameTrialStatus as its raw string, using fromRawValue on input and rawValue
 * on output. Unlike the neighbouring adapters, this object is public.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

public object NGP_GameTrialStatusAdapter : Adapter<NGP_GameTrialStatus> {
  /**
   * A null JSON value fails at the !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGP_GameTrialStatus =
      NGP_GameTrialStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGP_GameTrialStatus,
  ) {
    writer.value(value.rawValue)
  }
}
