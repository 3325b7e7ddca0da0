/*
 * Writes the two variables of the returning-account continue mutation, flowKey and locale, as
 * named JSON fields in that order. fromJson always throws IllegalStateException, so this adapter
 * is write-only. Both keys come from lookup calls rather than literals.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

public object StringArgumentsOperationVariablesAdapter :
    Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation,
  ) {
    writer.name(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(6553))
    // StringAdapter takes a non-null String, so flowKey is always present in the output.
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(406))
    // NullableStringAdapter writes JSON null when locale is null, so the key is still emitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
