/*
 * Writes the remove-block mutation's input variable, a nested object holding the id of the player
 * to unblock, through its own input adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TimeInMsInput as RemovePlayerBlockInput
import unnamed.StringTable4
import unnamed.StringTable8

/**
 * Writes the mutation's one variable, the input object (NGPPlayerPrivacy_RemovePlayerBlockInput:
 * the player to unblock), under the names its selections (a/CpuMetrics) and RemoveFriend use.
 */
object NgpPlayerPrivacyRemoveBlockMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyRemoveBlockMutation) {
    // The same string-table entry names the input variable in the remove-friend, send-invitation
    // and privacy-update adapters.
    writer.name(StringTable4.decodeString2(205))
    // obj() opens and closes the braces around the fields that RemovePlayerBlockInput_InputAdapter
    // writes.
    RemovePlayerBlockInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  object RemovePlayerBlockInput_InputAdapter : Adapter<RemovePlayerBlockInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockInput {
      // Input objects are only sent and never read from a response, so any read throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockInput) {
      // The player id is the only field written, and StringAdapter takes a non-null string.
      writer.name(StringTable8.decodeString5(4194))
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
  }
}
