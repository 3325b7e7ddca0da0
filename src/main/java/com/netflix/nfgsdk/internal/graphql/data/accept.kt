/*
 * Describes one Apollo mutation, NgpPlayerClaimGuest, which sends an ExceptionOccurred input and
 * reads back a claim-guest result. Apollo uses serializeVariables to write that input, rootField
 * to describe the selection tree and adapter to parse the reply into Data. Each of these steps is
 * handed to helpers in other packages. The query text is not kept, so callers can only identify
 * the operation through id() and name().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.getTotalCores
import com.netflix.nfgsdk.internal.graphql.data.c.DeviceBatteryMetricsCollector1
import com.netflix.nfgsdk.internal.graphql.data.c.getBatteryLevel
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent

data class accept(
  val input: ExceptionOccurred,
) : Mutation<accept.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Any caller that needs the query text fails here with IllegalStateException, so no code path
   * may depend on document() for this operation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the only variable, input, by passing this operation itself to
    // DeviceBatteryMetricsCollector1.CompositeMetrics.
    DeviceBatteryMetricsCollector1.CompositeMetrics(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the getBatteryLevel.getMetric adapter so the reply is read as a JSON object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = getBatteryLevel.getMetric.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = flushPriorityEvent.putMetric.CompositeMetrics()
    ) 
      .selections(
        selections = getTotalCores.putMetric()
      )
      .build()

  override fun toString(): String = "NgpPlayerClaimGuestMutation(input=$input)"

  data class OnNGPPlayer_ClaimGuestSuccess(
    val message: String,
  )

  data class OnNGPPlayer_GuestPlayerNotFound(
    val message: String,
  )

  data class OnNGPPlayer_GuestPlayerIsRegisteredMember(
    val message: String,
  )

  data class OnNGPPlayer_CurrentPlayerIsAGuestError(
    val message: String,
  )

  data class OnNGPPlayer_ClaimGuestError(
    val message: String,
  )

  /**
   * The result field is nullable, so callers must handle a reply that has no ngpplayer_claimGuest
   * value.
   */
  data class Data(
    val ngpplayer_claimGuest: Ngpplayer_claimGuest?,
  ) : Mutation.Data

  /**
   * __typename names the concrete type the server returned, and all five on... fields are
   * nullable, so callers check each one rather than expecting them to be set.
   */
  data class Ngpplayer_claimGuest(
    val __typename: String,
    val onNGPPlayer_ClaimGuestSuccess: OnNGPPlayer_ClaimGuestSuccess?,
    val onNGPPlayer_GuestPlayerNotFound: OnNGPPlayer_GuestPlayerNotFound?,
    val onNGPPlayer_GuestPlayerIsRegisteredMember: OnNGPPlayer_GuestPlayerIsRegisteredMember?,
    val onNGPPlayer_CurrentPlayerIsAGuestError: OnNGPPlayer_CurrentPlayerIsAGuestError?,
    val onNGPPlayer_ClaimGuestError: OnNGPPlayer_ClaimGuestError?,
  )

  companion object {
    const val OPERATION_ID: String = "1a23eafb-f749-4630-b6e7-06030635c609"

    const val OPERATION_NAME: String = "NgpPlayerClaimGuest"
  }
}
