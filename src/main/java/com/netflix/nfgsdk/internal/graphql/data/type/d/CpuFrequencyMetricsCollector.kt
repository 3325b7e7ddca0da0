/*
 * Serializes a JSONException input object from three optional fields, inputNode,
 * inputUserJourneyNode and nodeType, which are written in that fixed order and each skipped when
 * Absent; reading one back throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.type.JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.ParseError
import com.netflix.nfgsdk.internal.graphql.data.type.UserJourneyNode

public object CpuFrequencyMetricsCollector : Adapter<JSONException> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JSONException,
  ) {
    // For example, inputNode Present("a") with the other two Absent produces only "inputNode":"a",
    // and all three Absent produce no tokens.
    if (value.inputNode is Optional.Present<*>) {
      writer.name("inputNode")
      // After the is check, the field is cast to Optional.Present with the element type that the
      // adapter expects.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.inputNode as Optional.Present<String?>)
    }
    if (value.inputUserJourneyNode is Optional.Present<*>) {
      writer.name("inputUserJourneyNode")
      // UiLocale and NodeTypeAdapter are used without obj(), so these fields take whatever form
      // those adapters write, and nullable() adds the null handling.
      UiLocale.nullable().optional().toJson(writer, customScalarAdapters,
          value.inputUserJourneyNode as Optional.Present<UserJourneyNode?>)
    }
    if (value.nodeType is Optional.Present<*>) {
      writer.name("nodeType")
      NodeTypeAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.nodeType as Optional.Present<ParseError?>)
    }
  }
}
