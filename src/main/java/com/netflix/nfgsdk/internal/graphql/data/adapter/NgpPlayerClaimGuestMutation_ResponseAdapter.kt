/*
 * Converts the claim-guest mutation's JSON to NgpPlayerClaimGuestMutation.Data and back. Data
 * reads the single root field and hands its object, buffered by obj(true), to Outcome. Outcome
 * reads __typename, then calls message once per outcome type. Each call rewinds the buffered
 * object and reads a message only when the type matches, so every outcome type is tried
 * independently. Writing flattens the result back to __typename plus at most one message.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerClaimGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.getData as TransferError5102
import unnamed.PossibleTypeStrings

/**
 * Response adapter of NgpPlayerClaimGuest, written from the operation's data classes (no adapter
 * for it is in the tree under any name): ngpplayer_claimGuest { __typename, one inline fragment per
 * outcome type, each with a message }. The outcome types are the ones ClaimGuestAccountRequest
 * matches against each fragment (type.LoggerInitialized = guest player not found,
 * PerformanceTraceReported = guest is a registered member, TransferError5102 = current player is a
 * guest, DiscreteEvent = claim error). The root key and "message" are the data classes' own names.
 */
object NgpPlayerClaimGuestMutation_ResponseAdapter {
  /**
   * A missing or null root field gives a Data with a null outcome instead of an error.
   */
  object Data : Adapter<NgpPlayerClaimGuestMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpplayer_claimGuest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerClaimGuestMutation.Data {
      var outcome: NgpPlayerClaimGuestMutation.Ngpplayer_claimGuest? = null
      // selectName returns 0 only for the root name and -1 at the end of the object, skipping
      // other names, so the loop stops there.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // Buffering lets Outcome rewind the object once for each outcome type.
        outcome = Outcome.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return NgpPlayerClaimGuestMutation.Data(outcome)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerClaimGuestMutation.Data) {
      writer.name("ngpplayer_claimGuest")
      Outcome.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpplayer_claimGuest)
    }
  }

  /** __typename, then each fragment whose type matches it, read over the same buffered object. */
  object Outcome : Adapter<NgpPlayerClaimGuestMutation.Ngpplayer_claimGuest> {
    /**
     * These are single-entry name lists: selectName returns 0 for the name and -1 once the object
     * ends.
     */
    private val TYPENAME: List<String> = listOf(PossibleTypeStrings.lookup(6510))
    private val MESSAGE: List<String> = listOf("message")

    /**
     * Returns null when typename is not in typeName's possible types; otherwise returns that
     * fragment's message.
     */
    private fun message(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typeName: String, typename: String): String? {
      // Rewinding before the type check makes every call independent of where the previous call
      // left the reader.
      reader.rewind()
      if (!possibleTypes(typeName).evaluate(customScalarAdapters.variables(), typename)) return null
      var message: String? = null
      while (reader.selectName(MESSAGE) == 0) {
        message = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A matching fragment without a message throws NullPointerException here.
      return message!!
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerClaimGuestMutation.Ngpplayer_claimGuest {
      var typename: String? = null
      // This loop reads to the end of the object, which is why each message call must rewind
      // first.
      while (reader.selectName(TYPENAME) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // No fragment can be chosen without __typename, so a missing one fails with
      // IllegalStateException.
      checkNotNull(typename) { "__typename was not found" }
      // The five calls run in constructor order. The slot whose type name matches __typename gets
      // its message wrapped in that slot's class, and the others stay null.
      return NgpPlayerClaimGuestMutation.Ngpplayer_claimGuest(
        typename,
        message(reader, customScalarAdapters, NGPPlayer_ClaimGuestSuccess.type.name, typename)
            ?.let { NgpPlayerClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess(it) },
        message(reader, customScalarAdapters, LoggerInitialized.type.name, typename)
            ?.let { NgpPlayerClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound(it) },
        message(reader, customScalarAdapters, PerformanceTraceReported.type().name, typename)
            ?.let { NgpPlayerClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember(it) },
        message(reader, customScalarAdapters, TransferError5102.objectType.name, typename)
            ?.let { NgpPlayerClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError(it) },
        message(reader, customScalarAdapters, DiscreteEvent.diff().name, typename)
            ?.let { NgpPlayerClaimGuestMutation.OnNGPPlayer_ClaimGuestError(it) },
      )
    }

    /**
     * Writes __typename and at most one message key, taken from whichever outcome class is
     * present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerClaimGuestMutation.Ngpplayer_claimGuest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The first non-null message wins, in this order: success, guest not found, registered
      // member, current player is a guest, claim error.
      val message = value.onNGPPlayer_ClaimGuestSuccess?.message ?: value.onNGPPlayer_GuestPlayerNotFound?.message
          ?: value.onNGPPlayer_GuestPlayerIsRegisteredMember?.message
          ?: value.onNGPPlayer_CurrentPlayerIsAGuestError?.message ?: value.onNGPPlayer_ClaimGuestError?.message
      // When no outcome is set, for example for an unknown __typename, only __typename is written.
      if (message != null) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, message)
      }
    }
  }
}
