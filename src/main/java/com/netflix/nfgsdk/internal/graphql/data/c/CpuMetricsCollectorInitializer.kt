/*
 * Converts the JSON result of the friendship accept-invitation mutation to and from its generated
 * Kotlin model using Apollo adapters. AcceptInvitation reads the top-level data object and passes
 * its one field to AcceptInvitationData through obj(true), which buffers that nested object so it
 * can be rewound. AcceptInvitationData reads the type name first. It then rewinds and, for each of
 * five type conditions that the name matches, lets the matching fragment adapter read the same
 * object again. Each fragment adapter reads one nullable string, and writing follows the same path
 * in reverse, with every non-null fragment adding its field to the shared object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

/**
 * Groups the adapters as nested singletons whose only fields are immutable name lists, so one
 * instance can serve every call.
 */
object CpuMetricsCollectorInitializer  {

  /**
   * Reads the result object whose fragments depend on its runtime type name. The reader it
   * receives must support rewind, which the obj(true) wrapper in AcceptInvitation provides.
   */
  object AcceptInvitationData : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation> {
    /**
     * Holds the one field name this adapter scans for before rewinding; its position 0 is what the
     * loop below matches.
     */
    val names: List<String> = listOf(StringTable8.decodeString2(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation {
      var typename: String? = null
      // Scans the object until selectName returns anything other than 0. The fragments are read
      // later from a rewound reader, so nothing else needs to be consumed here.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing type name fails with IllegalStateException, because every type condition below
      // needs a name to test.
      check(typename != null) {
        "__typename was not found"
      }

      // Each fragment is read again from the start of the object when its type condition matches.
      reader.rewind()
      // Stays null unless the type name satisfies the first type condition; evaluate tests the
      // name against the possible types, with the request's variables available to the expression.
      var senderId_1: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess? = null
      if (possibleTypes(StringTableAdapterC.lookupLabel(6536))
          .evaluate(customScalarAdapters.variables(), typename)) {
        // Reads the success fragment from the rewound start of the object, not from where the scan
        // above stopped.
        senderId_1 = SenderIdAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds again because the previous fragment adapter may have consumed the object up to its
      // end.
      reader.rewind()
      // Filled only when the second type condition matches; otherwise it stays null.
      var description_1: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError? = null
      if (possibleTypes(StringTableAdapterB.lookupLabel(6537))
          .evaluate(customScalarAdapters.variables(), typename)) {
        description_1 = DescriptionAdapterD.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      // Same pattern for the third condition, read through DescriptionAdapter.
      var description_2: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError? = null
      if (possibleTypes(StringTableAdapterE.lookupLabel(6539))
          .evaluate(customScalarAdapters.variables(), typename)) {
        description_2 = DescriptionAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      // Same pattern for the fourth condition, read through DescriptionAdapterC.
      var description: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
      if (possibleTypes(StringTable8.decodeString(6540))
          .evaluate(customScalarAdapters.variables(), typename)) {
        description = DescriptionAdapterC.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      // Same pattern for the fifth condition, read through DescriptionAdapterB; no rewind follows
      // because nothing is read after it.
      var description_3: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null
      if (possibleTypes(StringTable3.decodeString2(6542))
          .evaluate(customScalarAdapters.variables(), typename)) {
        description_3 = DescriptionAdapterB.fromJson(reader, customScalarAdapters)
      }

      // Each fragment slot is set independently. A name matching only the first condition gives a
      // result with that slot set and the other four null, and a name matching none leaves all
      // five null.
      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation(
          __typename = typename,
          onNGPFriendship_AcceptInvitationSuccess = senderId_1,
          onNGPFriendship_InvitationNotFoundError = description_1,
          onNGPFriendship_AcceptInvitationError = description_2,
          onNGPFriendship_CurrentPlayerFriendshipLimitError = description,
          onNGPFriendship_AssociatedPlayerFriendshipLimitError = description_3
      )
    }

    /**
     * Writes the type name and then each non-null fragment into the current object. This method
     * writes no braces itself; opening and closing the object is left to the obj wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation) {
      // The name is written unconditionally because the model's __typename is non-null.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragments are written in the same order they are read, and a null fragment writes nothing.
      value.onNGPFriendship_AcceptInvitationSuccess?.let { SenderIdAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_InvitationNotFoundError?.let { DescriptionAdapterD.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_AcceptInvitationError?.let { DescriptionAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_CurrentPlayerFriendshipLimitError?.let { DescriptionAdapterC.toJson(writer, customScalarAdapters, it) }
      value.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.let { DescriptionAdapterB.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads and writes the success fragment, whose single field is a nullable string.
   */
  object SenderIdAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess> {
    /**
     * Position 0 of this list is the only name the read loop assigns; any other result from
     * selectName ends the loop.
     */
    val names: List<String> = listOf(StringTable2.decodeString2(6532))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess {
      var senderId: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          // A JSON null, or a field absent from the object, leaves senderId null instead of
          // failing.
          0 -> senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess(
          senderId = senderId
      )
    }

    override fun toJson(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationSuccess) {
      // The field is always written, as an explicit JSON null when senderId is null.
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  /**
   * Error fragment adapter. The other three Description adapters follow the same read and write
   * steps for their own fragment types, and differ only in model type and in the table lookup that
   * gives their field name.
   */
  object DescriptionAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError> {
    val names: List<String> = listOf(StringTable7.decodeString2(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError {
      var description: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          // As with senderId, a null or absent value leaves description null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError(
          description = description
      )
    }

    override fun toJson(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AcceptInvitationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same single-string read and write as DescriptionAdapter, for the associated-player limit
   * fragment selected by the fifth condition.
   */
  object DescriptionAdapterB : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
    val names: List<String> = listOf(StringTableAdapterD.lookupLabel(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
      var description: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
          description = description
      )
    }

    override fun toJson(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same single-string read and write, for the current-player limit fragment selected by the
   * fourth condition.
   */
  object DescriptionAdapterC : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
    val names: List<String> = listOf(StringTableAdapterC.lookupText(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
      var description: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError(
          description = description
      )
    }

    override fun toJson(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same single-string read and write, for the not-found fragment selected by the second
   * condition.
   */
  object DescriptionAdapterD : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError> {
    val names: List<String> = listOf(StringTableAdapterC.lookupKey(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError {
      var description: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError(
          description = description
      )
    }

    override fun toJson(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.OnNGPFriendship_InvitationNotFoundError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Top-level adapter for the mutation's data object. Its one field is required, and the nested
   * object is buffered for the rewinds in AcceptInvitationData.
   */
  object AcceptInvitation : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.Data> {
    val names: List<String> = listOf(StringTable6.decodeString2(6543))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.Data {
      var data: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.NgpFriendship_acceptInvitation? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> {
            // obj(true) handles the braces of the nested object and buffers it in memory, which is
            // what makes rewind usable inside AcceptInvitationData.
            data = AcceptInvitationData.obj(true).fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }

      // The !! makes a response without this field fail with NullPointerException instead of
      // producing a Data with no result.
      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.Data(
          ngpFriendship_acceptInvitation = data!!
      )
    }

    override fun toJson(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation.Data) {
      writer.name("ngpFriendship_acceptInvitation")
      // Writing uses the same obj wrapper, so the nested object gets braces around the fields that
      // AcceptInvitationData writes.
      AcceptInvitationData.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_acceptInvitation)
    }
  }
}
