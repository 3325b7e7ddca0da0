/*
 * Writes the acknowledge-friend variables. serializeVariables names the one variable and passes
 * the list to AcknowledgeNotificationInput_InputAdapter, wrapped by obj() and list(). That adapter
 * writes each element's fields and is shared with the acknowledge-invitation variables.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeCloudSaveDB as AcknowledgeNotificationInput
import unnamed.StringTable4
import unnamed.StringTable8

/**
 * Writes the mutation's one variable, the list of input objects (NGPSocial_AcknowledgeNotificationInput:
 * the player acknowledged and, when present, when it was read), under the names the selections and
 * the other input operations use.
 */
object AcknowledgeFriendMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation) {
    writer.name(StringTable4.decodeString2(205))
    // list() writes a JSON array and obj() wraps each element in its own object, so the inner
    // adapter writes only names and values; an empty input gives [].
    AcknowledgeNotificationInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }

  object AcknowledgeNotificationInput_InputAdapter : Adapter<AcknowledgeNotificationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeNotificationInput {
      // Input objects are only ever written, so reading one always throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeNotificationInput) {
      writer.name(StringTable8.decodeString5(4194))
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      // readAt is written only when it is Present: Absent leaves the key out, while Present(null)
      // writes an explicit null.
      if (value.readAt is Optional.Present) {
        writer.name(StringTable4.decodeString2(6582))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, (value.readAt as Optional.Present<Any?>).value)
      }
    }
  }
}
