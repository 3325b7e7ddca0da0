/*
 * Converts the auto-login-token mutation's response data between JSON and a Data object that holds
 * one required string. Reading matches keys against RESPONSE_NAMES, and writing emits the field
 * under a fixed key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8

public object CreateAutoLoginTokenMutation_ResponseAdapter {
  public object Data : Adapter<CreateAutoLoginTokenMutation.Data> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(6556))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoLoginTokenMutation.Data {
      var createAutoLoginToken: String? = null

      // Loops until selectName returns anything other than 0; if the key repeats, the later value
      // overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The !! throws NullPointerException when the key never appeared, so a response without the
      // token fails here rather than yielding a null field.
      return CreateAutoLoginTokenMutation.Data(
        createAutoLoginToken = createAutoLoginToken!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAutoLoginTokenMutation.Data,
    ) {
      writer.name("createAutoLoginToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
    }
  }
}
