/*
 * Describes a GraphQL mutation that sends the string mslMasterTokenCbor and gets back either a
 * gaming WebSocket access token or a failure reason. WebsocketAccessTokenVariablesAdapter.write
 * writes the variables, and the GetMetricAdapter returned by adapter() reads the reply into Data.
 * rootField builds its selection tree from WebsocketAccessTokenSelections.diff().
 * Data.ngpCreateGamingWebSocketAccessToken is non-null, and the outcome is told by which of its
 * two nullable branch fields is set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.PlatformErrorReporter as WebsocketAccessTokenResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ParseErrorInputAdapter as WebsocketAccessTokenVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.AuthFailureError as WebsocketAccessTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenReason as GamingWebSocketAccessTokenFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTable3

class WebsocketAccessTokenMutation(
	val mslMasterTokenCbor: String
	) : Mutation<WebsocketAccessTokenMutation.Data> {
  override fun adapter(): Adapter<Data> = WebsocketAccessTokenResponseAdapter.GetMetricAdapter.obj()

	/**
	 * Always throws IllegalStateException, so no caller can get the operation text from this
	 * method, and id() and name() remain the only identifiers.
	 */
	override fun document(): String =
			throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WebsocketAccessTokenMutation) return false
		if (mslMasterTokenCbor != other.mslMasterTokenCbor) return false
		return true
	}

	/**
	 * Only mslMasterTokenCbor is hashed, which matches equals, so two instances holding the same
	 * string get the same hash.
	 */
	override fun hashCode(): Int {
		var result = mslMasterTokenCbor.hashCode()
		return result
	}

  override fun id(): String = "e5649a61-45a2-4308-80de-1ebf3bb816cf"

  override fun name(): String = "WebsocketAccessToken"

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringTable3.lookup(2837),
      type = MutationType.type
			).selections(WebsocketAccessTokenSelections.diff()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    WebsocketAccessTokenVariablesAdapter.write(writer, customScalarAdapters, this)
  }

	override fun toString(): String = "WebsocketAccessTokenMutation(mslMasterTokenCbor=$mslMasterTokenCbor)"

  data class Data(
    val ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken
  ) : Mutation.Data

  /**
   * Both branch fields are nullable, and nothing in this class forces exactly one of them to be
   * set. Callers should therefore check each branch, with __typename available to tell the
   * concrete type, rather than assume success.
   */
  data class NgpCreateGamingWebSocketAccessToken(
    val __typename: String,
    val onNGPCreateGamingWebSocketAccessTokenSuccess: OnNGPCreateGamingWebSocketAccessTokenSuccess?,
    val onNGPCreateGamingWebSocketAccessTokenFailure: OnNGPCreateGamingWebSocketAccessTokenFailure?
  )

  /**
   * Once this success branch is present, both the token and nonceB64 are non-null strings.
   */
  data class OnNGPCreateGamingWebSocketAccessTokenSuccess(
    val gamingWebSocketAccessToken: String,
    val nonceB64: String
  )

  /**
   * reason is a CreateGamingWebSocketAccessTokenReason value, imported here under the alias
   * GamingWebSocketAccessTokenFailureReason.
   */
  data class OnNGPCreateGamingWebSocketAccessTokenFailure(
    val reason: GamingWebSocketAccessTokenFailureReason
  )

  companion object
}
