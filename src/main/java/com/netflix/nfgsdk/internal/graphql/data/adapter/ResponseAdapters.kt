/*
 * Turns the JSON data of a rejectInvitation mutation response into nested value objects, and
 * writes them back out. DataAdapter reads the single top-level field and hands it, buffered, to
 * MetricAdapter. MetricAdapter first finds __typename, then rewinds and lets each fragment adapter
 * whose type condition matches read the same object again. The three fragment adapters each read
 * one nullable string field. On write, MetricAdapter emits __typename and then the fields of every
 * non-null fragment into the same JSON object, without extra nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

// Response adapters for the ngpFriendship_rejectInvitation mutation.
object ResponseAdapters {
  object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.Data> {
    /**
     * selectName returns the index of the name in this one-element list that matches the next key,
     * so 0 means the field was found. Unknown keys are skipped, and -1 at the end of the object
     * breaks the loop.
     */
    val RESPONSE_NAMES = listOf(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6809))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.Data {
      var rejectInvitation: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, so MetricAdapter can rewind it and read it once
          // for each fragment check.
          0 -> rejectInvitation = MetricAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! operator throws a NullPointerException when the field never appeared or was null,
      // so the response must contain it.
      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.Data(ngpFriendship_rejectInvitation = rejectInvitation!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.Data) {
      writer.name("ngpFriendship_rejectInvitation")
      // This uses the same obj wrapper as reading, so the nested value is written with its own
      // opening and closing braces.
      MetricAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
    }
  }

  object MetricAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation> {
    val RESPONSE_NAMES = listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation {
      // This stays null until the first pass finds the type name, and the type name decides which
      // fragments are read below.
      var __typename: String? = null
      var senderIdResult: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess? = null
      var descriptionResult: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError? = null
      var alternateDescriptionResult: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError? = null

      // The first pass reads only __typename and runs to the end of the object, since every other
      // key is skipped.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a type name no fragment condition can be evaluated, so the object is rejected
      // outright.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each branch re-reads the same object, so the reader is rewound before it.
      reader.rewind()
      // possibleTypes builds a condition from a set of type names, and evaluate is true only when
      // __typename is one of them. For example, a typename outside all three sets leaves all three
      // fragment fields null, and the result carries just the typename.
      if (possibleTypes(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(6807)).evaluate(customScalarAdapters.variables(), __typename))  {
        // The fragment adapter walks the whole rewound object itself and picks out only its own
        // key.
        senderIdResult = SenderIdAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      if (possibleTypes(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(6537)).evaluate(customScalarAdapters.variables(), __typename))  {
        descriptionResult = DescriptionAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      if (possibleTypes(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(6808)).evaluate(customScalarAdapters.variables(), __typename))  {
        alternateDescriptionResult = MetricDescriptionAdapter.fromJson(reader, customScalarAdapters)
      }
      // Fragments whose condition failed stay null, so callers tell the outcome apart by which
      // field is set.
      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation(
        __typename = __typename,
        onNGPFriendship_RejectInvitationSuccess = senderIdResult,
        onNGPFriendship_InvitationNotFoundError = descriptionResult,
        onNGPFriendship_RejectInvitationError = alternateDescriptionResult
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation) {
      // When this is reached from DataAdapter, the obj wrapper has already opened the object, so
      // only names and values are written here.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the same object rather than under a key of their
      // own, matching how they were read from it.
      if (value.onNGPFriendship_RejectInvitationSuccess != null) {
        SenderIdAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_RejectInvitationSuccess)
      }
      if (value.onNGPFriendship_InvitationNotFoundError != null) {
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_InvitationNotFoundError)
      }
      if (value.onNGPFriendship_RejectInvitationError != null) {
        MetricDescriptionAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_RejectInvitationError)
      }
    }
  }

  object SenderIdAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess> {
    val RESPONSE_NAMES = listOf(_u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(6532))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess {
      var senderId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so a senderId that is present but null and
          // one that is absent both end as null.
          0 -> senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing key is not an error here; the result is simply built with senderId set to null.
      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess(senderId = senderId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess) {
      // The key is written even when senderId is null, so the output holds an explicit JSON null.
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  object DescriptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError> {
    val RESPONSE_NAMES = listOf(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is the same single-field loop as in SenderIdAdapter. If the key repeats, the last
          // value read wins, because each match overwrites description.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError(description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object MetricDescriptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError> {
    val RESPONSE_NAMES = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This reads the same shape as DescriptionAdapter, but it is reached only through the
          // third type condition in MetricAdapter.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError(description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError) {
      // The key is written even when description is null, which produces an explicit JSON null.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
