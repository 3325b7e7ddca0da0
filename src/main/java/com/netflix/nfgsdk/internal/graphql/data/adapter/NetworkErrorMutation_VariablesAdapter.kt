/*
 * Serializes the variables of the aliased registration-submit mutation into JSON for sending, and
 * refuses to parse them back. toJson writes four named entries in a fixed order. Each name comes
 * from a string table, and each value goes to a standard Apollo adapter or to the object adapter
 * of NetworkError.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation as NetworkErrorMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.NetworkError
import unnamed.StringTable1
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

public object NetworkErrorMutation_VariablesAdapter : Adapter<NetworkErrorMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): NetworkErrorMutation = throw IllegalStateException("Input type used in output position")

  /**
   * flowKey and isTrialOnly go through non-null adapters, and fields is written as a nested
   * object. locale goes through the nullable adapter, so a null locale is written as JSON null
   * rather than being left out.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NetworkErrorMutation,
  ) {
    writer.name(StringTableAdapterD.keyAt(6553))
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name(StringTableAdapterE.keyAt(6552))
    NetworkError.obj().toJson(writer, customScalarAdapters, value.fields)
    writer.name(StringTableAdapterF.keyAt(6757))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialOnly)
    writer.name(StringTable1.keyAt(406))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
