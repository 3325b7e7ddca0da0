/*
 * Writes the remove-friend mutation's input variable as a nested object whose one field is the
 * player id.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming as RemoveFriendInput
import unnamed.StringTable4
import unnamed.StringTable8

/**
 * Writes the mutation's one variable, the input object (NGPFriendship_RemoveFriendInput: the
 * player to remove), under the names the other input operations and the result adapter use.
 */
object RemoveFriendVariablesAdapter {
  /**
   * Writes into the variables object the caller opened. The input goes under the same string-table
   * name the other input mutations use.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFriendMutation) {
    writer.name(StringTable4.decodeString2(205))
    // obj() adds the braces around what RemoveFriendInput_InputAdapter writes.
    RemoveFriendInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  object RemoveFriendInput_InputAdapter : Adapter<RemoveFriendInput> {
    /**
     * Reading is refused because an input object is only sent and never appears in a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFriendInput) {
      // The player id's name shares its string-table index with the remove-block input adapter's
      // field.
      writer.name(StringTable8.decodeString5(4194))
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
  }
}
