/*
 * Writes a LatestDiff input, imported here under the name ConsentInput, as two required fields:
 * consentKey as a string and accepted as a boolean. Unlike the Optional-based adapters, both keys
 * are always written, in this order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LatestDiff as ConsentInput

public object GetLatestDiffAdapter : Adapter<ConsentInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ConsentInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ConsentInput,
  ) {
    // StringAdapter and BooleanAdapter take non-null values, so both fields are written directly
    // with no Present check.
    writer.name("consentKey")
    StringAdapter.toJson(writer, adapters, value.consentKey)
    writer.name("accepted")
    BooleanAdapter.toJson(writer, adapters, value.accepted)
  }
}
