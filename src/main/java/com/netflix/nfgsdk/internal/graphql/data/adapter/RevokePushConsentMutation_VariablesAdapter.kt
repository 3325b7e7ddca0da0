/*
 * Writes the single variable of RevokePushConsentMutation, pushDeviceToken, as a JSON string under
 * a key from a lookup call. toJson hands off to writeVariables, and fromJson always throws because
 * these variables are only written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

public object RevokePushConsentMutation_VariablesAdapter: Adapter<RevokePushConsentMutation> {
  public fun writeVariables(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: RevokePushConsentMutation,
  ) {
    writer.name(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(7155))
    // StringAdapter takes a non-null String, so pushDeviceToken is required. The key written just
    // above names this value.
    StringAdapter.toJson(writer, adapters, value.pushDeviceToken)
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RevokePushConsentMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: RevokePushConsentMutation,
  ) {
    writeVariables(writer, adapters, value)
  }
}
