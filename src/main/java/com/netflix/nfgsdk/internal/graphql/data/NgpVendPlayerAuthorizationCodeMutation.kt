/*
 * Defines a persisted GraphQL mutation without variables that asks for a player authorization
 * code. The reply is a typed result: either a success branch holding the code or an error branch
 * with an optional description, with __typename naming the concrete type. Like the other
 * operations, it is identified only by id(), and document() always throws. rootField builds the
 * root field from the Mutation type, a decoded name and the selection set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerAuthorizationCodeResponseAdapter as NgpVendPlayerAuthorizationCodeMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.DeviceBatteryMetrics as NgpVendPlayerAuthorizationCodeMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTable9

/**
 * This is a plain class, not a data class, because there are no properties to compare or copy.
 */
class NgpVendPlayerAuthorizationCodeMutation : Mutation<NgpVendPlayerAuthorizationCodeMutation.Data> {
  override fun id(): String = "d2b7c9c6-68c2-4497-b368-0556ed8886b2"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpVendPlayerAuthorizationCode"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have any variable
  }

  /**
   * obj() makes the adapter read one JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = NgpVendPlayerAuthorizationCodeMutation_ResponseAdapter.PlayerAuthorizationAdapter.obj()

  override fun rootField(): CompiledField {
    // Throws ClassCastException if MutationType.type is not a CompiledType.
    val type = MutationType.type as CompiledType
    val name = StringTable9.decodeString(2837)
    return CompiledField.Builder(name, type).selections(NgpVendPlayerAuthorizationCodeMutationSelections.getMetric()).build()
  }

  companion object

  /**
   * Unlike the other two operations, the root field here is non-null.
   */
  data class Data(
    val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode
  ) : Mutation.Data

  /**
   * Callers tell success from error by checking which of the two branch fields is non-null.
   */
  data class NgpVendPlayerAuthorizationCode(
    val __typename: String,
    val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
    val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?
  )

  data class OnNGPVendPlayerAuthorizationCodeSuccess(
    val code: String
  )

  /**
   * description may be null even when the error branch is present.
   */
  data class OnNGPVendPlayerAuthorizationCodeError(
    val description: String?
  )
}
