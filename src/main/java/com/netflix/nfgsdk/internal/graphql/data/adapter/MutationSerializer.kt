/*
 * Writes the add-block variables. serialize names the single variable, and
 * AddPlayerBlockInput_InputAdapter, wrapped by obj(), opens the input object and writes its one
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer1 as NgpPlayerPrivacyAddBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput
import unnamed.StringTable4
import unnamed.StringTable8

/** The variables of NgpPlayerPrivacyAddBlock, written as the remove-block variables are: the input object with the player id. */
object MutationSerializer {
  /**
   * The variable's name and its object value must follow each other directly inside the object the
   * caller opened.
   */
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyAddBlockMutation) {
    writer.name(StringTable4.decodeString2(205))
    AddPlayerBlockInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  object AddPlayerBlockInput_InputAdapter : Adapter<AddPlayerBlockInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockInput {
      // The input is only ever written, so reading it always throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockInput) {
      writer.name(StringTable8.decodeString5(4194))
      // The player id goes out as a non-null string and is not checked here.
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
  }
}
